package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.instantbase.model.line.Line;
import com.calberio.sdk.data.commons.Resource;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.remote.api.request.FavoriteLineRequest;

import java.util.List;

/**
 * This class allows us to perform the final user actions regarding the favorite lines.
 * The methods used here are the ones that should be called by the user in order to process
 * line based favorites.
 */
class FavoriteLineManager {

    /**
     * Set once in the constructor; every method here only forwards to it, so this class keeps no
     * favorite state of its own.
     */
    private FavoriteRepository mFavoriteRepository;

    public FavoriteLineManager(FavoriteRepository favoriteRepository) {
        this.mFavoriteRepository = favoriteRepository;
    }

    /**
     * Persist a new Line through the repository.
     *
     * @param favoriteLineRequest the Line to be persisted along with its order
     * @return LiveData containing the resource of the persisted new Line.
     * This Line is a reduced version of the original with the fields we needed to persist.
     */
    public LiveData<Resource<IFavoriteLine>> addFavoriteLine(FavoriteLineRequest<Line> favoriteLineRequest) {

        // The repository works with the shared ISLine model, so the incoming Line request is
        // copied field by field into a new request; the order and id travel unchanged, only the
        // data is converted.
        FavoriteLineRequest<ISLine> favoriteLine = new FavoriteLineRequest<>();
        favoriteLine.setData(FavoritesFactory.getISLine(favoriteLineRequest.getData()));
        favoriteLine.setOrder(favoriteLineRequest.getOrder());
        favoriteLine.setId(favoriteLineRequest.getId());
        // The same conversion as getISLine, repeated inline; a change to which fields are carried
        // over has to be made in both places.
        return (LiveData) mFavoriteRepository.addFavoriteLine(favoriteLine);
    }

    /**
     * Retrieve all the persisted Lines under a LiveData.
     *
     * @return LiveData containing the resource of all the persisted Lines.
     */
    public LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
        return (LiveData) mFavoriteRepository.getFavoriteLines();
    }

    /**
     * Convenience method that lets us parse a Line whose model is not shared between domains
     * into an ISLine (shared).
     *
     * @param favoriteLineRequest Line to be parsed
     * @return FavoriteLineRequest containing the parsed data,
     *         order and Id of the original.
     */
    public FavoriteLineRequest<ISLine> getISLine(FavoriteLineRequest<Line> favoriteLineRequest) {
        // Builds a new request rather than mutating the argument, so the caller's
        // FavoriteLineRequest<Line> is left untouched.
        FavoriteLineRequest<ISLine> favoriteLine = new FavoriteLineRequest<>();
        favoriteLine.setData(FavoritesFactory.getISLine(favoriteLineRequest.getData()));
        favoriteLine.setOrder(favoriteLineRequest.getOrder());
        favoriteLine.setId(favoriteLineRequest.getId());
        return favoriteLine;
    }

    /**
     * Remove a persisted Line.
     *
     * @param favoriteId id of the Line to be removed
     * @return a LiveData emitting the status of the removal. If the removal was successful,
     * the actual live data will only emit a Resource.success value when we register an
     * observer on it.
     */
    public LiveData<Resource<Void>> removeFavoriteLine(String favoriteId) {
        return mFavoriteRepository.deleteFavoriteLine(favoriteId);
    }

    /**
     * Updates the current order of the Lines. The new order of the
     * Lines is expressed by the list of ids that the user has finally dropped in,
     * which will determine the way favorites will finally be displayed.
     *
     * @param idList the new list of favorites with the final order
     * @return a LiveData emitting the status of the update. If the update was successful,
     *         the resource under the LiveData will only emit a Resource.success when we
     *         register an observer on it.
     */
    public LiveData<Resource<Void>> updateFavoriteLine(List<String> idList) {
        // The position of each id in idList is the display order; the list is handed over as is,
        // with no check for duplicates or missing ids.
        return mFavoriteRepository.updateFavoriteLine(idList);
    }

}
