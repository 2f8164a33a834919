/*
 * Lays out a user's vehicles as rows with thin separators, and its behaviour depends on a mode
 * string read from an XML attribute. In "edit" mode it opens the update activity for a new or
 * tapped vehicle. In "selection" mode the rows act as a single-choice list whose checked id is
 * kept in vehicleId. In "view" mode it only displays them. The attribute constructors read the
 * mode before init because initViews wires the add button from it; the one-argument constructor
 * leaves mode null. setVehicle rebuilds every row on each call and uses any vehicleId preset
 * through setVehicleId.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UserVehicleView extends RelativeLayout implements View.OnClickListener
{
	/**
	 * Side margin of each separator in dp; setVehicle scales it by display density to get pixels.
	 */
	public static final int MARGIN_SEPARATOR_DP = 16;
	private static final String EDIT_MODE = "edit";
	private static final String VIEW_MODE = "view";
	private static final String SELECTION_MODE = "selection";

	private Context context;

	private LinearLayout vehiclesView;

	private ImageView mAddVehiceButton;

	private String mode;

	private List<UserVehicleItem> userVehicleItemList;

	/**
	 * Id of the checked vehicle in selection mode. A value of 0 or below means none is chosen yet,
	 * which lets setVehicle default to the first row.
	 */
	private int vehicleId;

	public UserVehicleView( Context context )
	{
		super( context );

		init( context );
	}

	public UserVehicleView( Context context, AttributeSet attrs )
	{
		super( context, attrs );

		// Attributes are read before init so that mode is already set when initViews branches on
		// it.
		initializeAttributes( attrs, context );
		init( context );
	}

	public UserVehicleView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );

		initializeAttributes( attrs, context );
		init( context );
	}

	private void init( Context context )
	{
		this.context = context;

		View rootView = inflate( context, R.layout.user_vehicle_view, this );
		initViews( rootView );
	}

	private void initViews( View rootView )
	{
		// Add Button
		mAddVehiceButton = rootView.findViewById( R.id.button_add_vehicle );
		Tools.colorImage( mAddVehiceButton, Tools.color( com.calberio.design.R.color.white ) );
		// With a null mode no branch matches, so the add button keeps its layout visibility but
		// gets no click listener.
		if( EDIT_MODE.equals( mode ) )
		{
			mAddVehiceButton.setOnClickListener( this::onAddVehicleClick );
		}
		else if( SELECTION_MODE.equals( mode ) )
		{
			rootView.findViewById( R.id.textview_title_vehicles ).setVisibility( View.GONE );
			mAddVehiceButton.setVisibility( View.GONE );
		}
		else if( VIEW_MODE.equals( mode ) )
		{
			rootView.findViewById( R.id.textview_title_vehicles ).setVisibility( View.VISIBLE );
		}

		vehiclesView = rootView.findViewById( R.id.view_vehicles );

		userVehicleItemList = new ArrayList<>();
	}

	private void initializeAttributes( AttributeSet attrs, Context context )
	{
		TypedArray styleAttrs = context.obtainStyledAttributes( attrs, R.styleable.UserVehicleView );
		final int indexCount = styleAttrs.getIndexCount();
		for( int i = 0; i < indexCount; i++ )
		{
			int attr = styleAttrs.getIndex( i );
			if( attr == R.styleable.UserVehicleView_vehicule_mode )
			{
				mode = styleAttrs.getString( attr );
			}
		}

		// TypedArray must be recycled after use.
		styleAttrs.recycle();
	}

	private void onAddVehicleClick( View view )
	{
		Intent vehicleUpdateIntent = new Intent( getContext(), UserVehicleUpdateActivity.class );
		// No JSON extra is attached, so the update activity opens in add mode.
		context.startActivity( vehicleUpdateIntent );
	}

	public int getVehicleId()
	{
		return vehicleId;
	}

	@Override
	public void onClick( View v )
	{
		// The cast relies on this listener being set only on UserVehicleItem rows, as setVehicle
		// does.
		Vehicle vehicle = ( (UserVehicleItem) v ).getVehicle();

		if( EDIT_MODE.equals( mode ) )
		{
			Intent vehicleUpdateIntent = new Intent( getContext(), UserVehicleUpdateActivity.class );
			try
			{
				// The vehicle travels as JSON under JSON_VEHICLE for the activity to parse again;
				// if serialization fails it is logged and nothing opens.
				String jsonString = JsonMapper.INSTANCE.mapper().writeValueAsString( vehicle );
				vehicleUpdateIntent.putExtra( UserVehicleUpdateActivity.JSON_VEHICLE, jsonString );
				context.startActivity( vehicleUpdateIntent );
			}
			catch( JsonProcessingException e )
			{
				Timber.e( e, "Click on vehicle item" );
			}
		}
		else
		{
			// Every non-edit mode acts like a radio group. It walks all children, skips the
			// separator Views, checks the row with the tapped id and unchecks the rest. For
			// example, with rows 7 and 9 a tap on 9 checks 9, unchecks 7 and sets vehicleId to 9.
			int childCount = vehiclesView.getChildCount();
			for( int i = 0; i < childCount; i++ )
			{
				View childAt = vehiclesView.getChildAt( i );
				if( childAt instanceof UserVehicleItem )
				{
					UserVehicleItem vehicleItem = (UserVehicleItem) childAt;
					if( vehicleItem.getVehicle().getId() == vehicle.getId() )
					{
						vehicleItem.setChecked( true );
						vehicleId = vehicleItem.getVehicle().getId();
					}
					else
					{
						vehicleItem.setChecked( false );
					}
				}
			}
		}
	}

	public void setVehicle( User user )
	{
		// Clears earlier rows and separators so repeated calls do not duplicate them.
		vehiclesView.removeAllViews();

		// The button is only made visible here, never hidden; setVehicleAddButtonVisibility
		// handles hiding.
		if( Contents.get().getUserManager().isCurrentUser( user ) && EDIT_MODE.equals( mode ) )
		{
			mAddVehiceButton.setVisibility( VISIBLE );
		}

		if( user.hasVehicles() )
		{
			List<Vehicle> vehicles = user.getVehicles();
			for( int index = 0; index < vehicles.size(); index++ )
			{
				Vehicle vehicle = vehicles.get( index );

				// Null entries are skipped, but their index still counts. A null first entry means
				// no row gets index 0, so no default selection happens.
				if( vehicle != null )
				{
					// Create the widget and add it to the view
					UserVehicleItem vehicleItem = new UserVehicleItem( context );
					vehicleItem.setVehicle( vehicle );
					vehicleItem.setOnClickListener( this );

					if( EDIT_MODE.equals( mode ) || VIEW_MODE.equals( mode ) )
					{
						vehicleItem.setSelectedVisibility( false );

					}
					else if( SELECTION_MODE.equals( mode ) )
					{
						vehicleItem.setSelectedVisibility( true );
					}

					// Selection-mode default. With vehicleId 0 and vehicles [12, 15], row 12 is
					// checked and vehicleId becomes 12. With vehicleId preset to 15, only row 15
					// is checked.
					if( vehicleId <= 0 && index == 0 && SELECTION_MODE.equals( mode ) )
					{
						vehicleId = vehicleItem.getVehicle().getId();
						vehicleItem.setChecked( true );
					}
					else
						if( vehicleItem.getVehicle().getId() == vehicleId && SELECTION_MODE.equals( mode ) )
						{
							vehicleItem.setChecked( true );
						}

					vehiclesView.addView( vehicleItem );

					// Separators go between rows, not after the last index. They are 1 px high; at
					// density 2.0 the 16 dp margin becomes 32 px.
					if( index < vehicles.size() - 1 )
					{
						View separationView = new View( context );
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 1 );
						float density = getResources().getDisplayMetrics().density;
						int marginPx = (int) ( MARGIN_SEPARATOR_DP * density );

						params.setMargins( marginPx, 0, marginPx, 0 );
						separationView.setLayoutParams( params );
						separationView.setBackgroundColor( ContextCompat.getColor( context, android.R.color.darker_gray ) );
						vehiclesView.addView( separationView );
					}
				}
			}
		}
	}

	public void setVehicleAddButtonVisibility( boolean isVisible )
	{
		mAddVehiceButton.setVisibility( isVisible ? View.VISIBLE : View.GONE );
	}

	/**
	 * Must be called before setVehicle to preselect a row; rows already built are not re-checked.
	 */
	public void setVehicleId( int vehicleId )
	{
		this.vehicleId = vehicleId;
	}
}
