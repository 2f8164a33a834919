package com.calberio.instantbase.model.poi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.PlaceTools;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.log.Timber;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.place.Poi;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;

/**
 * Point Of Interest.<br/>
 * Une POI permet d'encapsuler un objet de type {@link Place}. Permet de gérer un <strong>ID en base</strong>
 * pour les objets "favorite" et "history" (on ne veut pas stocker ces données dans un fichier en cache)<br/>
 * <br/>
 * Les {@link Place} sont la représentation interne des différents types de POI pouvant venir du WS.<br/>
 * Ces types de données sont convertis en un objet {@link Place} via les objets de conversion.<br/>
 * Le champ "headerName" permet d'afficher un item de header (service graphique), placé dans la liste
 * des suggestions
 */
public class POI implements Parcelable {

    /**
     * Clé primaire de l'objet dans la bases de données.
     */
    private int idDatabase;
    /**
     * Type de l'objet TP.<br/>
     * Contient un ID qui permet de différencier rapidement par switch les types utilisés du POI
     */
    private int mode;
    /**
     * L'objet Base qui représente l'objet commun aux POIs
     */
    private Place data;
    /**
     * ID de drawable associé à l'icône d'affichage du POI sur la carte
     */
    private int drawableIdRes;
    /**
     * Si le POI est utilisé comme header, il peut contenir un nom dans les suggestions
     */
    private String headerName;
    /* Informations booléenne sur l'objet */
    private boolean isFavorite;
    protected boolean isHistory;

    /**
     * Constructor POI.
     *
     * @param data {@link Place}
     */
    public POI(Place data) {
        this.data = data;
        // The mode is taken from the place itself. The two-argument constructor instead takes the
        // mode as given.
        setMode(PlaceTools.getPlaceMode(data));
    }

    /**
     * Constructeur par défaut.
     */
    public POI() {

    }

    /**
     * Constructor POI.
     *
     * @param mode       see {@link #setMode(int)}  (int)}
     * @param data       see {@link #setData(Place)} (Place)}
     */
    public POI(int mode, Place data) {
        this.mode = mode;
        this.data = data;
    }

    /**
     * Constructor POI.
     *
     * @param headerName see {@link #headerName}
     */
    public POI(String headerName) {
        // Mode 0 marks a header entry. equals returns false for it against any other POI, because
        // 0 falls into the default case.
        this.mode = 0;
        setHeaderName(headerName);
    }

    /**
     * Contrusctor POI.<br/>
     * <br/>
     * L'objet {@link Parcelable} permet de transférer un objet complexe entre Activity (via bundle).
     *
     * @param in {@link Parcel}
     */
    public POI(Parcel in) {
        this.idDatabase = in.readInt();
        this.mode = in.readInt();
        this.data = in.readParcelable(Place.class.getClassLoader());
        this.headerName = in.readString();
        // isFavorite and drawableIdRes are not parceled, so after a round trip they are back to
        // false and 0.
        isHistory = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idDatabase);
        dest.writeInt(this.mode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.headerName);
        // The order idDatabase, mode, data, headerName, isHistory must match POI(Parcel).
        dest.writeByte(isHistory ? (byte) 1 : (byte) 0);
    }

    /**
     * Sets the type string on the place from the mode. Modes 2 and 12 both give "ADDRESS".
     * Unlisted modes, 11 among them, and a null poi or null data leave the type unchanged.
     */
    public static void setPlaceType(POI poi) {
        if (poi != null && poi.getData() != null) {
            switch (poi.getMode()) {
                case 1:
                    poi.getData().setType("STOPAREA");
                    break;
                case 2:
                case 12:
                    poi.getData().setType("ADDRESS");
                    break;
                case 3:
                    poi.getData().setType("BIKESHARINGSTATION");
                    break;
                case 4:
                    // This check never fires, because the outer test already requires data to be
                    // non-null.
                    if (poi.getData() == null) {
                        Timber.w(new Exception("ParkAndRide null " + poi));
                        break;
                    }
                    poi.getData().setType("PARKANDRIDE");
                    break;
                case 5:
                    poi.getData().setType("PARK");
                    break;
                case 6:
                    poi.getData().setType("CARSHARINGSTATION");
                    break;
                case 7:
                    poi.getData().setType("FLIGHT");
                    break;
                case 8:
                    poi.getData().setType("EXTERNALLOCATION");
                    break;
                case 9:
                    poi.getData().setType("RIDESHARINGPARK");
                    break;
                case 10:
                    poi.getData().setType("EVENT");
                    break;
            }
        }
    }

    /**
     * @param o object to test
     * @return true if equals object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (!getClass().equals(o.getClass())) {
            return false;
        }

        POI poi = (POI) o;

        if (this.getMode() != poi.getMode()) {
            return false;
        }

        // A POI with null data is never equal to another POI.
        if (poi.getData() == null || this.getData() == null) {
            return false;
        }

        switch (this.getMode()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // Most modes match on positionId, but mode 1 matches on the place id. Switching a
                // POI to mode 1 changes which field decides equality.
                return this.getData().getPositionId().equals(poi.getData().getPositionId());
            case 1:
                return this.getData().getId().equals(poi.getData().getId());
            case 7:
                return this.getData().getPositionId().equals(poi.getData().getPositionId());
            default:
                return false;
        }
    }

    /**
     * @return informations de LIGNES sur le POI
     */
    public Place getData() {
        return data;
    }

    /**
     * @return (int) ID de bdd
     */
    public int getIdDatabase() {
        return idDatabase;
    }

    /**
     * @return (String) text custom dans une liste de suggestions.
     */
    public String getHeaderName() {
        return headerName;
    }

    /**
     * Le "mode" est un premier niveau de stratification pour le POI.<br/>
     * Au niveau du formatage, il permet une première gestion "grossière" ; puis permet de formater les places
     * dans le second niveau (voire {@link PoiGrouped} )
     *
     * @return mode (see {@link #mode}
     */
    public int getMode() {
        return mode;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * @return (boolean) true (s'il s'agi d'un POI venant de la base d'historique)
     */
    public boolean isHistory() {
        return isHistory;
    }

    public boolean isParkAndRide() {
        return (mode == 4);
    }

    /**
     * @param data {@link Place} représentation "base" du POI
     */
    public void setData(Place data) {
        this.data = data;
    }

    /**
     * Interne à la base de données.<br/>
     * Une POI créé à la volé (donc pas eu attribuer de clé primaire pour la bdd).
     *
     * @param idDatabase
     */
    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    /**
     * @param headerName String a afficher
     */
    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    /**
     * @param favorite (boolean)
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Modifie le State.
     *
     * @param history (boolean)
     */
    public void setHistory(boolean history) {
        isHistory = history;
    }

    /**
     * Modification du mode de POI.
     *
     * @param mode int POI.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * L'icône d'affichage du POI lorsqu'il est sur la carte.<br/>
     * Sur un drawable direct dans le code (qui peut-être tricolor si besoin).
     *
     * @param drawableIdRes
     */
    public void setDrawableIdRes(int drawableIdRes) {
        this.drawableIdRes = drawableIdRes;
    }

    /**
     * @return (int) drawable icône d'affichage du POI sur la carte
     */
    public int getDrawableIdRes() {
        return drawableIdRes;
    }

    /**
     * ID Prefixé avec le type du POI
     *
     * @param context {@link Context}
     * @return ID of the {@link Place}
     */
    public String getIdWithPrefix(Context context) {
        return PlaceTools.getIdPlaceForWS(context, this);
    }

    /**
     * @param poi (Poi)
     * @return (POI)
     */
    public static POI fromNewPoi(Poi poi) {
        Place place = new Place();
        place.setId(poi.getId());
        place.setName(poi.getName());
        place.setCity(poi.getCity());
        place.setPostCode(poi.getPostalCode());
        place.setLat(poi.getLatLng().latitude);
        place.setLon(poi.getLatLng().longitude);
        place.setType(poi.getType());
        // getModes and getLatLng on the input are dereferenced without a null check.
        ArrayList<String> modes = new ArrayList<>();
        for (Modes mode : poi.getModes()) {
            modes.add(mode.getMode());
        }
        place.setModes(modes);
        // The one-argument constructor works out the mode from the new place.
        return new POI(place);
    }

    @SuppressLint("WrongConstant")
    public Poi toNewPoi() {
        // Only the Poi type falls back to "ADDRESS"; the prefix test below still uses the raw
        // type, so a null type leaves the id unprefixed. data must be non-null here.
        String type = data.getType() == null ? "ADDRESS" : data.getType();
        String id = data.getId();
        // Prefixes the id with the type unless it already holds a "|" or starts with the type. For
        // example, type "ADDRESS" and id "42" give "ADDRESS|42", while "ADDRESS|42" is left as is.
        if (!(id == null || data.getType() == null || id.contains("|") || id.startsWith(data.getType()))) {
            id = data.getType() + "|" + id;
        }
        return new Poi(data.getName(), data.getCity(),
                data.getPostCode(), data.getAddress(),
                null, type,
                new LatLng(data.getLat(), data.getLon()),
                id,
                data.getModesEnum(),
                false);
    }

    public static POI fromParkAndRide(ParkAndRide park) {
        // Mode 4 is the park and ride mode that isParkAndRide tests for. Mode 5 in fromPark is the
        // one setPlaceType maps to "PARK".
        return new POI(4, park);
    }

    public static POI fromPark(Park park) {
        return new POI(5, park);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("POI{");
        // No separator is written between the fields, so the output reads "name=Xaddress...".
        sb.append("name=").append(data == null ? null : data.getName());
        sb.append("addressString=").append(data != null ? data.getAddressString() : null);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only mode, which equal POIs always share.
        int result = 17;
        result = 31 * result + mode;

        return result;
    }

    public static final Parcelable.Creator<POI> CREATOR = new Parcelable.Creator<POI>() {
        @Override
        public POI createFromParcel(Parcel source) {
            return new POI(source);
        }

        @Override
        public POI[] newArray(int size) {
            return new POI[size];
        }
    };
}
