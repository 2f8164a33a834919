/*
 * Screen for adding, editing or deleting one of the user's vehicles through the user service.
 * onCreate reads an optional JSON vehicle from the launching intent before it builds the layout.
 * Whether that parse produced a vehicle decides the toolbar title, whether the form is prefilled,
 * whether the delete button shows, and whether the valid menu item sends an update or an add. Each
 * network call shows a blocking progress dialog and dismisses it in every callback. It then shows
 * a snackbar, and on success finishes the activity 800 ms later. The form view both checks the
 * input and builds the Vehicle sent to the server.
 */
package com.is.android.views.user.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.material.snackbar.Snackbar;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UserVehicleUpdateActivity extends BaseActivity
{
	private UserVehiculeUpdateView userVehiculeUpdateView;
	/**
	 * Assigned in onPrepareOptionsMenu, so it holds no item until the menu has been prepared; only
	 * addNewVehicle and its callbacks enable and disable it.
	 */
	MenuItem validVehicle;
	private Button buttonDeleteVehicle;

	/**
	 * Intent extra key for the vehicle as a JSON string; UserVehicleView writes it when a row is
	 * tapped in edit mode.
	 */
	public static final String JSON_VEHICLE = "intent_json_vehicle";

	/**
	 * Null means add mode. It also stays null when the extra is absent or its JSON fails to parse,
	 * so a bad extra opens the screen as an empty add form.
	 */
	private Vehicle vehicleSelected;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		// Extras must be read before the views are set up, because the toolbar title, the prefill
		// and the delete button below all depend on vehicleSelected.
		if( getIntent() != null )
		{
			readExtras( getIntent() );
		}

		super.onCreate( savedInstanceState );
		setContentView( R.layout.user_updatevehicule_activity );

		Tools.configureToolbar( this, R.id.toolbar, vehicleSelected != null ? com.calberio.core.R.string.update_vehicle : com.calberio.core.R.string.addnewvehicle );


		userVehiculeUpdateView = findViewById( R.id.vehicleView );
		buttonDeleteVehicle = findViewById( R.id.button_delete_vehicle );

		// Hidden by default and shown only when editing, since deletion needs the id of an
		// existing vehicle.
		buttonDeleteVehicle.setVisibility( View.GONE );
		buttonDeleteVehicle.setOnClickListener( this::onDeleteClick );

		if( vehicleSelected != null )
		{
			// buildVehicle both fills the form and keeps the vehicle, so that later getVehicle()
			// calls carry its id for update and delete.
			userVehiculeUpdateView.buildVehicle( vehicleSelected );
			buttonDeleteVehicle.setVisibility( View.VISIBLE );
		}
	}

	private void onDeleteClick( View view )
	{
		// The id sent comes from the form's rebuilt vehicle, which buildVehicle copied from
		// vehicleSelected.
		deleteVehicle( getString( com.calberio.core.R.string.attempt_delete_vehicle ), getString( com.calberio.core.R.string.user_vehicle_deleted ) );
	}

	/**
	 * On a parse IOException the stack trace is only printed and vehicleSelected keeps its
	 * previous value.
	 */
	private void readExtras( Intent intent )
	{
		if( intent.getExtras() != null )
		{
			Bundle bundle = intent.getExtras();
			if( bundle != null )
			{
				String jsonString = bundle.getString( JSON_VEHICLE, null );
				if( jsonString != null )
				{
					try
					{
						vehicleSelected = JsonMapper.INSTANCE.mapper().readValue( jsonString, Vehicle.class );
					}
					catch( IOException e )
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate( R.menu.valid, menu );
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{

		// Handle item selection
		switch( item.getItemId() )
		{
			// The toolbar up button closes the screen without sending anything.
			case android.R.id.home:

				finish();
				return true;
			case R.id.valid:
				validVehicle();
				return true;
			default:
				return super.onOptionsItemSelected( item );
		}
	}

	private void validVehicle()
	{
		// Nothing is sent unless brand, model and seats are all non-empty; each empty field shows
		// its own error.
		if( userVehiculeUpdateView.validParameters() )
		{
			if( vehicleSelected != null )
			{
				updateVehicle( getString( com.calberio.core.R.string.attempt_update_vehicle ), getString( com.calberio.core.R.string.user_vehicle_updated ) );
			}
			else
			{
				addNewVehicle( getString( com.calberio.core.R.string.attempt_create_vehicle ), getString( com.calberio.core.R.string.user_vehicle_added ) );
			}
		}
	}

	@Override
	public boolean onPrepareOptionsMenu( Menu menu )
	{
		// Re-captured each time the menu is prepared, so the reference follows the current menu
		// instance.
		validVehicle = menu.findItem( R.id.valid );

		return super.onPrepareOptionsMenu( menu );
	}

	private void addNewVehicle( String progressMessage, final String messageSucceded )
	{
		// Only the add path disables the valid item; onFailure and unlisted error HTTP codes
		// re-enable it, while after 401, 403 or 404 it stays disabled.
		validVehicle.setEnabled( false );
		// Indeterminate dialog with an empty title; every branch of both callbacks dismisses it.
		final ProgressDialog dialog = ProgressDialog.show( this, "", progressMessage, true );
		// Posts the form's vehicle under the current network id; the response has no body, so
		// success is judged only by the HTTP code.
		Contents.get()
				.getUserService()
				.addNewVehicle( Contents.get().getNetwork().getId(), userVehiculeUpdateView.getVehicle() )
				.enqueue( new Callback<Void>()
				{
					@Override
					public void onResponse( Call<Void> call, Response<Void> response )
					{
						if( response.isSuccessful() )
						{
							dialog.dismiss();
							Tools.showSnack( findViewById( android.R.id.content ), messageSucceded, Snackbar.LENGTH_LONG );
							// The 800 ms delay leaves the success snackbar on screen briefly
							// before the activity closes.
							new Handler().postDelayed( UserVehicleUpdateActivity.this::finish, 800 );
						}
						else
						{
							// Any unsuccessful code dismisses the progress dialog and shows an error;
							// only 401, 403 and 404 leave the valid item disabled.
							switch( response.code() )
							{
								case 401:
								case 403:
								case 404:
									break;
								default:
									validVehicle.setEnabled( true );
									break;
							}
							dialog.dismiss();
							Tools.showErrorSnack( findViewById( android.R.id.content ), getString( com.calberio.core.R.string.error_exception ), Snackbar.LENGTH_LONG );
						}
					}

					@Override
					public void onFailure( Call<Void> call, Throwable t )
					{
						// On a transport or conversion failure the valid item is re-enabled so the
						// user can try again.
						Timber.w( t );
						validVehicle.setEnabled( true );
						dialog.dismiss();
						Tools.showErrorSnack( findViewById( android.R.id.content ), getString( com.calberio.core.R.string.error_exception ), Snackbar.LENGTH_LONG );
					}
				} );
	}

	/**
	 * Sends the form's vehicle under the id kept from selectedVehicle. The callbacks have the same
	 * shape as addNewVehicle but never touch the valid menu item.
	 */
	private void updateVehicle( String progressMessage, final String messageSucceded )
	{
		final ProgressDialog dialog = ProgressDialog.show( this, "", progressMessage, true );
		Contents.get()
				.getUserService()
				.updateVehicle( userVehiculeUpdateView.getVehicle().getId(), Contents.get().getNetwork().getId(), userVehiculeUpdateView.getVehicle() )
				.enqueue( new Callback<Void>()
				{
					@Override
					public void onResponse( Call<Void> call, Response<Void> response )
					{
						if( response.isSuccessful() )
						{
							dialog.dismiss();
							Tools.showSnack( findViewById( android.R.id.content ), messageSucceded, Snackbar.LENGTH_LONG );
							new Handler().postDelayed( UserVehicleUpdateActivity.this::finish, 800 );
						}
						else
						{
							dialog.dismiss();
							Tools.showErrorSnack( findViewById( android.R.id.content ), getString( com.calberio.core.R.string.error_exception ), Snackbar.LENGTH_LONG );
						}
					}

					@Override
					public void onFailure( Call<Void> call, Throwable t )
					{
						Timber.w( t );
						dialog.dismiss();
						Tools.showErrorSnack( findViewById( android.R.id.content ), getString( com.calberio.core.R.string.error_exception ), Snackbar.LENGTH_LONG );
					}
				} );
	}

	/**
	 * Deletes by the form vehicle's id and the current network id. Success and error handling
	 * match updateVehicle.
	 */
	private void deleteVehicle( String progressMessage, final String messageSucceded )
	{
		final ProgressDialog dialog = ProgressDialog.show( this, "", progressMessage, true );
		Contents.get().getUserService().deleteVehicle( userVehiculeUpdateView.getVehicle().getId(), Contents.get().getNetwork().getId() ).enqueue( new Callback<Void>()
		{
			@Override
			public void onResponse( Call<Void> call, Response<Void> response )
			{
				if( response.isSuccessful() )
				{
					dialog.dismiss();
					Tools.showSnack( findViewById( android.R.id.content ), messageSucceded, Snackbar.LENGTH_LONG );
					new Handler().postDelayed( UserVehicleUpdateActivity.this::finish, 800 );
				}
				else
				{
					dialog.dismiss();
					Tools.showErrorSnack( findViewById( android.R.id.content ), getString( com.calberio.core.R.string.error_exception ), Snackbar.LENGTH_LONG );
				}
			}

			@Override
			public void onFailure( Call<Void> call, Throwable t )
			{
				Timber.w( t );
				dialog.dismiss();
				Tools.showErrorSnack( findViewById( android.R.id.content ), getString( com.calberio.core.R.string.error_exception ), Snackbar.LENGTH_LONG );
			}
		} );
	}
}
