package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import java.util.List;

/**
 * This class allows us to perform the final user actions regarding the favorite places.
 * The methods used here are the ones that should be called by the user in order to process
 * place based favorites.
 */
class FavoritePlaceManager {

    /**
     * Only holder of state; every method below passes straight through to the repository.
     */
    private FavoriteRepository mFavoriteRepository;

    public FavoritePlaceManager(FavoriteRepository favoriteRepository) {
        this.mFavoriteRepository = favoriteRepository;
    }

    /**
     * Persist a new Place through the repository.
     *
     * @param favoritePlaceRequest POI to be persisted
     * @return LiveData containing the resource of the persisted new Place.
     * This place is a reduced version of the original with the fields we needed to persist.
     */
    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest favoritePlaceRequest) {
        // The request is passed on without conversion, unlike lines, which are first turned into
        // ISLine.
        return (LiveData) mFavoriteRepository.addFavoritePlace(favoritePlaceRequest);
    }

    /**
     * Retrieve some specific Place fetched by its Id.
     *
     * @param favoriteId id which identifies the POI that needs to be retrieved.
     * @return a LiveData that contains the resource with the fetched Place to the observers.
     */
    public LiveData<Resource<IFavoritePlace>> getFavoritePlace(String favoriteId) {
        return (LiveData) mFavoriteRepository.getFavoritePlace(favoriteId);
    }

    /**
     * Retrieve all the persisted Places.
     *
     * @return a LiveData containing the resource of all the persisted Places.
     */
    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        // Reads through the repository's legacy getter, so the shape of this list follows whatever
        // that path returns.
        return (LiveData) mFavoriteRepository.getFavoritePlacesLegacy();
    }

    /**
     * Remove a persisted Place.
     *
     * @param favoriteId id of the Place to be removed.
     * @return a LiveData emitting the status of the removal. If the removal was successful,
     * the actual live data will only emit a Resource.success value when we register an
     * observer on it.
     */
    public LiveData<Resource<Void>> removeFavoritePlace(String favoriteId) {
        return mFavoriteRepository.deleteFavoritePlace(favoriteId);
    }

    /**
     * Updates some already persisted Place with the new data.
     *
     * @param favoritePlaceRequest request containing the updated Place data.
     * @param favoriteId id of the Place to be updated
     *
     * @return a LiveData containing the updated place.
     */
    public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest favoritePlaceRequest,
                                                                  String favoriteId) {

        // The repository takes the id first and the request second, the reverse of this method's
        // parameter order; keep that in mind when swapping arguments.
        return (LiveData) mFavoriteRepository.updateFavoritePlace(favoriteId, favoritePlaceRequest);
    }

    /**
     * Updates the current order of the Places. The new order of the
     * Places is expressed by the list of ids that the user has finally dropped in,
     * which will determine the way favorites will finally be displayed.
     *
     * @param idList the new list of favorites with the final order
     * @return a LiveData emitting the status of the update. If the update was successful,
     * the resource under the LiveData will only emit a Resource.success when we
     * register an observer on it.
     */
    public LiveData<Resource<Void>> updateFavoritePlaceOrder(List<String> idList) {
        // Order is taken from the position of each id in idList; nothing here validates the list.
        return mFavoriteRepository.updateFavoritePlaceOrder(idList);
    }

}
