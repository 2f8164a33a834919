/*
 * Form for a vehicle's brand, model (the make field), seat count and color. Brand and seats are
 * picked in single-choice dialogs over string-array resources, and the chosen indexes are kept in
 * selectedBrand and selectedSeats. Color comes from chips whose child positions line up with the
 * carColors int array. buildVehicle fills the form from an existing vehicle and remembers it so
 * that getVehicle can carry its id. Callers run validParameters before getVehicle, which parses
 * the seats text as an integer.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.instantbase.model.user.Vehicle;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class UserVehiculeUpdateView extends RelativeLayout
{

	private TextInputLayout textInputLayoutbrand;
	private TextInputLayout textInputLayoutMake;
	private TextInputLayout textInputLayoutSeats;
	private ChipGroup chipGroup;

	private Context context;

	/**
	 * Brand and seat labels from resources; the list views are used for lookups in buildVehicle.
	 */
	private String[] brandArray;
	private List<String> brandList;
	private String[] seatsArray;
	private List<String> seatsList;

	/**
	 * -1 means no entry is checked when the dialog opens.
	 */
	private int selectedBrand = -1;
	private int selectedSeats = -1;

	private Vehicle selectedVehicle;

	public UserVehiculeUpdateView( Context context )
	{
		super( context );

		init( context );

	}

	public UserVehiculeUpdateView( Context context, AttributeSet attrs )
	{
		super( context, attrs );

		init( context );
	}

	public UserVehiculeUpdateView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );

		init( context );
	}

	private void init( Context context )
	{
		inflate( context, R.layout.user_vehicule_update_view, this );

		textInputLayoutbrand = findViewById( R.id.textinputlayout_vehicle_brand );
		textInputLayoutMake = findViewById( R.id.textinputlayout_vehicle_make );
		textInputLayoutSeats = findViewById( R.id.textinputlayout_vehicle_seats );
		chipGroup = findViewById( R.id.chipGroup );

		this.context = context;

		brandArray = getResources().getStringArray( R.array.vehicule_brand );
		brandList = Arrays.asList( brandArray );

		seatsArray = getResources().getStringArray( R.array.seats );
		seatsList = Arrays.asList( seatsArray );

		setListeners();
	}

	private void setListeners()
	{

		textInputLayoutbrand.getEditText().setOnClickListener( new OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder( context );
				builder.setTitle( getResources().getString( com.calberio.core.R.string.user_vehicle_update_select_brand_text ) );

				// Passing the current index makes the dialog reopen with the earlier choice
				// checked.
				builder.setSingleChoiceItems( brandArray, selectedBrand, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick( DialogInterface dialog, int which )
					{
						// which indexes the same resource array as brandArray, so the label
						// matches the checked item.
						String[] arrays = getResources().getStringArray( R.array.vehicule_brand );
						textInputLayoutbrand.getEditText().setText( arrays[which] );

						selectedBrand = which;

						dialog.dismiss();

					}
				} );

				AlertDialog dialog = builder.create();
				dialog.show();
			}
		} );

		textInputLayoutSeats.getEditText().setOnClickListener( new OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder( context );
				builder.setTitle( getResources().getString( com.calberio.core.R.string.user_vehicle_update_select_seats_text ) );

				// Same pattern as the brand picker, over the seats array.
				builder.setSingleChoiceItems( seatsArray, selectedSeats, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick( DialogInterface dialog, int which )
					{
						String[] arrays = getResources().getStringArray( R.array.seats );
						textInputLayoutSeats.getEditText().setText( arrays[which] );

						selectedSeats = which;

						dialog.dismiss();
					}
				} );

				AlertDialog dialog = builder.create();
				dialog.show();
			}
		} );
	}

	private boolean validNotNull( TextInputLayout layout, String label )
	{
		// Empty text counts as missing; the label is formatted into the required-field message.
		boolean error = StringTools.isEmpty( layout.getEditText().getText() );
		if( error )
		{
			layout.setErrorEnabled( true );

			String txtEmpty = String.format( getResources().getString( com.calberio.core.R.string.error_field_required_format ), label );
			layout.setError( txtEmpty );
		}
		else
		{
			// Clears any error left from an earlier failed check.
			layout.setErrorEnabled( false );
		}

		return !error;
	}

	public void buildVehicle( Vehicle vehicle )
	{
		if( vehicle == null )
		{
			return;
		}

		selectedVehicle = vehicle;

		textInputLayoutMake.getEditText().setText( selectedVehicle.getMake() );

		// Fills the brand only when it is one of the listed labels; otherwise the field stays
		// empty and validation fails until a brand is picked.
		if( brandList.contains( selectedVehicle.getBrand() ) )
		{
			selectedBrand = brandList.indexOf( selectedVehicle.getBrand() );
			textInputLayoutbrand.getEditText().setText( selectedVehicle.getBrand() );
		}

		// The seat count is turned into text to match the array entries, for example 4 becomes
		// "4".
		String seats = String.valueOf( selectedVehicle.getNbSeats() );
		if( seatsList.contains( seats ) )
		{
			selectedSeats = seatsList.indexOf( seats );
			textInputLayoutSeats.getEditText().setText( seats );
		}

		int[] carColor = getResources().getIntArray( R.array.carColors );
		// The returned position is used directly as the chip child index; -1 is treated as no
		// match and leaves every chip unchecked.
		int color = vehicle.getColorIndex( carColor );
		if( color != -1 )
		{
			View chid1 = chipGroup.getChildAt( color );

			( (Chip) chid1 ).setChecked( true );
		}
	}

	public String getBrand()
	{
		return textInputLayoutbrand.getEditText().getText().toString();
	}

	public String getMake()
	{
		return textInputLayoutMake.getEditText().getText().toString();
	}

	public String getNbSeats()
	{
		return textInputLayoutSeats.getEditText().getText().toString();
	}

	/**
	 * Returns the index of the checked color chip, or -1 if none is checked.
	 */
	public int getPositionColorSelected()
	{
		// Only the first checked chip counts; -1 when none is checked.
		int color = -1;
		for( int i = 0; i < chipGroup.getChildCount(); i++ )
		{
			View chid = chipGroup.getChildAt( i );
			if( ( (Chip) chid ).isChecked() )
			{
				color = i;
				break;
			}
		}
		return color;
	}

	public Vehicle getVehicle()
	{
		String brand = getBrand();
		String make = getMake();
		String nbSeats = getNbSeats();
		int positionColorSelected = getPositionColorSelected();

		String color = "";

		if( positionColorSelected != -1 )
		{
			int[] colors = getResources().getIntArray( R.array.carColors );
			int rgb = colors[positionColorSelected]; // Current color

			// Drops the alpha byte and keeps RGB as six uppercase hex digits, for example
			// 0xFF3366CC becomes "#3366CC". With no chip checked, color stays an empty string.
			color = String.format( "#%06X", 0xFFFFFF & rgb );
		}

		Vehicle vehicle = new Vehicle();
		// A new vehicle keeps Vehicle's default id; only an edited one carries its existing id.
		if( selectedVehicle != null )
		{
			vehicle.setId( selectedVehicle.getId() );
		}

		vehicle.setBrand( brand );
		vehicle.setMake( make );
		vehicle.setColor( color );
		// parseInt throws NumberFormatException on empty text, which validParameters rejects
		// beforehand.
		vehicle.setNbSeats( Integer.parseInt( nbSeats ) );

		return vehicle;
	}

	public boolean validParameters()
	{

		// All three checks run separately rather than short-circuiting, so every empty field shows
		// its error at once.
		boolean brandProvided = validNotNull( textInputLayoutbrand, getContext().getString( com.calberio.core.R.string.user_vehicle_update_brand_text ) );
		boolean modelProvided = validNotNull( textInputLayoutMake, getContext().getString( com.calberio.core.R.string.user_vehicle_model ) );
		boolean seatsProvided = validNotNull( textInputLayoutSeats, getContext().getString( com.calberio.core.R.string.user_vehicle_update_available_places_text ) );

		return brandProvided && modelProvided && seatsProvided;
	}
}
