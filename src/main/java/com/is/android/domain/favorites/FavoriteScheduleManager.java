package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.managers.network.ISApiError;
import com.calberio.sdk.tools.AppExecutors;
import com.is.android.Contents;
import com.is.android.domain.DestinationsResponse;
import com.is.android.domain.ScheduleDirectionResponse;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class allows us to create new schedule based favorites and manage the already created.
 * The methods used here are the ones that should be called by the user in order to process
 * schedule based favorites.
 */
class FavoriteScheduleManager {

    /**
     * Used only for adding, listing, removing and reordering; candidate building does not touch
     * it.
     */
    private FavoriteRepository mFavoriteRepository;
    /**
     * One shared LiveData for every candidate build. Each call to buildFavoriteSchedules resets it
     * to loading and returns this same instance; late network replies from an earlier build are
     * ignored.
     */
    private MutableLiveData<Resource<List<IFavoriteSchedule>>> mFavoriteSchedulesCandidates;
    /**
     * Incremented on each candidate build; network replies from older builds are ignored.
     */
    private volatile int mBuildGeneration;

    public FavoriteScheduleManager(FavoriteRepository favoriteRepository) {
        this.mFavoriteRepository = favoriteRepository;
        mFavoriteSchedulesCandidates = new MutableLiveData<>();
    }

    /**
     * Build the favorite schedule candidate from the UI Data and the chosen favorite type
     *
     * @param line        the favorite line
     * @param departure   the departure stop area
     * @param arrivalStop the arrival stop
     * @param point       the stopPoint
     * @param direction   the direction
     * @return the list of possible candidates for favorite
     */
    private List<IFavoriteSchedule> buildFavoriteSchedulesCandidates(Line line,
                                                                     StopArea departure,
                                                                     StopArea arrivalStop,
                                                                     StopPoint point,
                                                                     ScheduleDirection direction) {
        List<IFavoriteSchedule> favoritesCandidateList = new ArrayList<>();

        // A single candidate is prepared up front; the STOPAREA, LINE_STOPAREA_DISPLAY and
        // LINE_STOPAREA_DIRECTION cases discard it and return early.
        IFavoriteSchedule<ISSchedule> favoriteCandidate = new FavoriteSchedule();

        // The type is derived from the line alone and decides which stop fields get filled; when
        // it is null, the candidate keeps only type, data and line and is still returned.
        FavoriteType favoriteType = FavoritesFactory.getFavoriteType(line);
        favoriteCandidate.setFavoriteType(favoriteType);
        favoriteCandidate.setData(new ISSchedule());
        favoriteCandidate.setLine(FavoritesFactory.getISLine(line));

        if (favoriteType != null) {
            switch (favoriteType) {

                case LINE_STOPAREA:
                    favoriteCandidate.setStopArea(FavoritesFactory.getISStopArea(departure));
                    break;
                case LINE_STOPAREA_TO_STOPAREA:
                    favoriteCandidate.setFromStopArea(FavoritesFactory.getISStopArea(departure));
                    favoriteCandidate.setToStopArea(FavoritesFactory.getISStopArea(arrivalStop));
                    break;
                case LINE_STOPPOINT_DIRECTION:
                    favoriteCandidate.setStopPoint(FavoritesFactory.getISStopPoint(point));
                    // With no direction given, it falls back to "OUTWARD" with an empty display
                    // text. A direction string that matches no ISDestination.Direction constant
                    // makes valueOf throw IllegalArgumentException.
                    String directionStr = direction != null ? direction.getDirection() : "OUTWARD";
                    String directionDisplay = direction != null ? direction.getDisplay() : "";
                    favoriteCandidate.setDirection(new ISDirection(ISDestination.Direction.valueOf(directionStr), directionDisplay));
                    break;
                case STOPAREA:
                    // STOPAREA forbidden
                    return favoritesCandidateList;

                case LINE_STOPAREA_DISPLAY:
                    // Candidates are delivered later through mFavoriteSchedulesCandidates
                    loadDestinationsForFavoriteCandidates(line, departure);
                    // An empty list here tells buildIFavoriteSchedules to leave the LiveData in
                    // loading; the result comes later through mFavoriteSchedulesCandidates.
                    return Collections.emptyList();
                case LINE_STOPAREA_DIRECTION:
                    loadDirectionsForFavoriteCandidates(line, departure);
                    // Same as above: directions are always fetched over the network, and the
                    // result is posted later.
                    return Collections.emptyList();
                default:
                    break;
            }
        }

        favoritesCandidateList.add(favoriteCandidate);

        return favoritesCandidateList;
    }

    /**
     * Build a list of candidates from a required line and a list of destinations
     *
     * @param line          the Line coming from the UI
     * @param departureStop the stop area coming from the UI
     * @param destinations  the destinations of the line at the stop area
     * @return a list of {@link IFavoriteSchedule} depending on the number of destinations
     */
    private List<IFavoriteSchedule> buildFavoriteSchedulesLineDisplay(Line line, StopArea departureStop,
                                                                      List<Destination> destinations) {
        List<IFavoriteSchedule> favoritesCandidateList = new ArrayList<>();
        if (destinations != null) {
            for (Destination destination : destinations) {
                IFavoriteSchedule<ISSchedule> favoriteScheduleCandidate = new FavoriteSchedule();
                // The type comes from the line's first favorite mode, not from getFavoriteType,
                // and is the same on every pass of the loop.
                FavoriteType favoriteType = FavoritesFactory.getFirstFavoriteModeAsFavoriteType(line);
                favoriteScheduleCandidate.setFavoriteType(favoriteType);
                favoriteScheduleCandidate.setData(new ISSchedule());
                favoriteScheduleCandidate.setLine(FavoritesFactory.getISLine(line));
                favoriteScheduleCandidate.setStopArea(FavoritesFactory.getISStopArea(departureStop));
                // The from stop area is the very object just set as the stop area, so both fields
                // refer to one instance.
                favoriteScheduleCandidate.setFromStopArea(favoriteScheduleCandidate.getStopArea());

                // LINE_STOPAREA is forbidden
                if (favoriteScheduleCandidate.getFavoriteType() == FavoriteType.LINE_STOPAREA) {
                    // Because the type is the same on every pass, this returns an empty list on
                    // the first destination; it never yields a partial list.
                    return favoritesCandidateList;
                }

                favoriteScheduleCandidate.setDestinationName(destination.getDisplay());

                favoritesCandidateList.add(favoriteScheduleCandidate);
            }
        }
        return favoritesCandidateList;
    }

    /**
     * Build a list of candidates from a required line and the directions coming from the APIs
     *
     * @param line          the Line coming from the UI
     * @param departureStop the stop area coming from the UI
     * @param directions    the directions of the line at the stop area
     * @return a list of {@link IFavoriteSchedule} corresponding to the number of Direction coming from the APIs
     */
    private List<IFavoriteSchedule> buildFavoriteSchedulesLineDirection(Line line, StopArea departureStop,
                                                                        List<ScheduleDirection> directions) {
        List<IFavoriteSchedule> favoritesCandidateList = new ArrayList<>();
        if (directions != null) {
            for (ScheduleDirection direction : directions) {
                IFavoriteSchedule<ISSchedule> favoriteScheduleCandidate = new FavoriteSchedule();
                FavoriteType favoriteType = FavoritesFactory.getFirstFavoriteModeAsFavoriteType(line);
                favoriteScheduleCandidate.setFavoriteType(favoriteType);
                favoriteScheduleCandidate.setData(new ISSchedule());
                favoriteScheduleCandidate.setLine(FavoritesFactory.getISLine(line));

                favoriteScheduleCandidate.setStopArea(FavoritesFactory.getISStopArea(departureStop));
                // valueOf throws IllegalArgumentException for a direction string unknown to
                // ISDestination.Direction; one bad entry aborts the whole list.
                favoriteScheduleCandidate.setDirection(new ISDirection(ISDestination.Direction.valueOf(direction.getDirection()), direction.getDisplay()));
                favoriteScheduleCandidate.setDestinationName(direction.getDisplay());

                favoritesCandidateList.add(favoriteScheduleCandidate);
            }
        }
        return favoritesCandidateList;
    }

    /**
     * Build all supported candidate schedule for favorites
     *
     * @param line        the favorite line
     * @param departure   the favorite departure Stop
     * @param arrivalStop may be null
     * @param point       may be null
     * @param direction   may be null
     */
    private LiveData<Resource<List<IFavoriteSchedule>>> buildIFavoriteSchedules(Line line,
                                                                                StopArea departure,
                                                                                StopArea arrivalStop,
                                                                                StopPoint point,
                                                                                ScheduleDirection direction) {
        // The loading state is set synchronously with setValue, so this method must run on the
        // main thread.
        mBuildGeneration++;
        mFavoriteSchedulesCandidates.setValue(Resource.loading(null));
        List<IFavoriteSchedule> favoritesCandidateList = new ArrayList<>();

        // We can have multiple result of favorite based on displays or directions availability
        List<IFavoriteSchedule> buildFavoriteSchedulesCandidates = buildFavoriteSchedulesCandidates(line, departure, arrivalStop, point, direction);
        // A null list is skipped, so it is handled the same way as an empty one.
        if (buildFavoriteSchedulesCandidates != null) {
            favoritesCandidateList.addAll(buildFavoriteSchedulesCandidates);
        }

        // If favoritesCandidateList is not empty, it means that all candidates are already available
        if (!favoritesCandidateList.isEmpty()) {
            // An empty list, including the STOPAREA case, is never published as success, so
            // observers stay in loading unless an async request posts a result.
            mFavoriteSchedulesCandidates.setValue(Resource.success(favoritesCandidateList));
        } // else are set in sub call response

        return mFavoriteSchedulesCandidates;
    }

    /**
     * To fetch all remaining destination for a Line and a StopArea
     * Destinations are missing in Line from external services
     *
     * @param line     Line that we are looking for Destinations
     * @param stopArea the stop for to the Destinations will be looking for
     */
    public static void fetchDestinations(FavoriteScheduleManager manager, Line line, StopArea stopArea) {
        manager.requestDestinations(line, stopArea);
    }

    public static void fetchDirections(FavoriteScheduleManager manager, Line line, StopArea stopArea) {
        manager.requestDirections(line, stopArea);
    }

    private void requestDestinations(Line line, StopArea stopArea) {

        // Runs on the networkIO executor, and enqueue then makes the call asynchronous again;
        // results come back through postValue because the callback is not on the main thread.
        final int generation = mBuildGeneration;
        Call<DestinationsResponse> call = Contents.get().getInstantServicev2().destinationsByStopAndLineId(line.getId(), stopArea.getId());

        call.enqueue(new Callback<DestinationsResponse>() {
            @Override
            public void onResponse(Call<DestinationsResponse> call, Response<DestinationsResponse> response) {
                if (generation != mBuildGeneration) {
                    return;
                }
                if (response.isSuccessful()) {
                    DestinationsResponse destinationsResponse = response.body();
                    // A successful reply with a null body or no destinations is posted as a success
                    // with no candidates.
                    if (destinationsResponse != null && destinationsResponse.getDestinations() != null && !destinationsResponse.getDestinations().isEmpty()) {
                        List<IFavoriteSchedule> candidates = buildFavoriteSchedulesLineDisplay(line, stopArea, destinationsResponse.getDestinations());

                        // Notify the candidates list
                        mFavoriteSchedulesCandidates.postValue(Resource.success(candidates));
                    } else {
                        mFavoriteSchedulesCandidates.postValue(Resource.success(Collections.emptyList()));
                    }
                } else {
                    // Un success... handle error message
                    mFavoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(response.code(), response.message(), response.message()), null));
                }
            }

            @Override
            public void onFailure(Call<DestinationsResponse> call, Throwable t) {
                // Transport failures use -1 as the code, since no HTTP status exists.
                Timber.w(t);
                if (generation != mBuildGeneration) {
                    return;
                }
                // Handle error message
                mFavoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(-1, t.getMessage(), t.getMessage()), null));

            }
        });
    }

    /**
     * To fetch all directions for a Line and a StopArea
     *
     * @param line     Line that we are looking for Directions
     * @param stopArea the stop for which the Directions will be looked for
     */
    private void requestDirections(Line line, StopArea stopArea) {
        // Unlike destinations, this request also needs the current network id from Contents.
        final int generation = mBuildGeneration;
        Call<ScheduleDirectionResponse> scheduleDirectionResponseCall = Contents.get().getInstantServicev3().getDirections(Contents.get().getNetwork().getId(), line.getId(), stopArea.getId());
        scheduleDirectionResponseCall.enqueue(new Callback<ScheduleDirectionResponse>() {
            @Override
            public void onResponse(Call<ScheduleDirectionResponse> call, Response<ScheduleDirectionResponse> response) {
                if (generation != mBuildGeneration) {
                    return;
                }
                if (response.isSuccessful()) {
                    ScheduleDirectionResponse body = response.body();
                    if (body != null) {
                        List<ScheduleDirection> directions = body.getDirections();
                        // A null body or null direction list posts nothing; an empty list is
                        // posted as a success with no candidates.
                        if (directions != null) {
                            List<IFavoriteSchedule> candidates = buildFavoriteSchedulesLineDirection(line, stopArea, directions);
                            mFavoriteSchedulesCandidates.postValue(Resource.success(candidates));
                        }
                    }
                } else {
                    // Un success... handle error message
                    mFavoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(response.code(), response.message(), response.message()), null));
                }
            }

            @Override
            public void onFailure(Call<ScheduleDirectionResponse> call, Throwable t) {
                // Transport failures use -1 as the code, since no HTTP status exists.
                Timber.d(t);
                if (generation != mBuildGeneration) {
                    return;
                }
                mFavoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(-1, t.getMessage(), t.getMessage()), null));
            }
        });
    }

    /**
     * Fetch Destinations if not available or just build them as candidate
     *
     * @param line     correct {@link Line} instance
     * @param stopArea correct {@link StopArea} instance
     */
    private void loadDestinationsForFavoriteCandidates(Line line, StopArea stopArea) {
        // In some case the displays become already available in Line
        if (line.getDestinations() != null && !line.getDestinations().isEmpty()) {
            // Destinations already present on the line are used directly without a network call;
            // setValue needs the main thread, like the caller.
            List<IFavoriteSchedule> candidates = buildFavoriteSchedulesLineDisplay(line, stopArea, line.getDestinations());

            mFavoriteSchedulesCandidates.setValue(Resource.success(candidates));
        } else {
            // Hands the request to the network executor; the candidates arrive through postValue
            // from the callback.
            AppExecutors.getInstance().networkIO().execute(() -> requestDestinations(line, stopArea));
            // else we wait for the call to back
        }
    }

    /**
     * Fetch Directions from APIs
     */
    private void loadDirectionsForFavoriteCandidates(Line line, StopArea stopArea) {
        // mFavoriteSchedulesCandidates is set from the network callback
        AppExecutors.getInstance().networkIO().execute(() -> requestDirections(line, stopArea));
    }

    /**
     * Persist a new Schedule through the repository.
     *
     * @param favoriteSchedule the Schedule we want to persist
     * @return LiveData containing the resource of the persisted new Schedule.
     * This Schedule is a reduced version of the original with the fields we needed to persist.
     */
    public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule favoriteSchedule) {
        return (LiveData) mFavoriteRepository.addFavoriteSchedule(favoriteSchedule);
    }

    /**
     * Build all supported candidate schedule for favorites
     *
     * @param line        the favorite line
     * @param departure   the favorite departure Stop
     * @param arrivalStop may be null
     * @param point       may be null
     * @param direction   may be null
     */
    public LiveData<Resource<List<IFavoriteSchedule>>> buildFavoriteSchedules(Line line,
                                                                              StopArea departure,
                                                                              StopArea arrivalStop,
                                                                              StopPoint point,
                                                                              ScheduleDirection direction) {
        // Public entry point. The returned LiveData is the shared field, so it is the same
        // instance on every call.
        return buildIFavoriteSchedules(line, departure, arrivalStop, point, direction);
    }

    /**
     * Retrieve all the persisted Schedules.
     *
     * @return a LiveData containing the resource of all the persisted Schedules.
     */
    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        return (LiveData) mFavoriteRepository.getFavoriteSchedules();
    }

    /**
     * Remove a persisted Schedule.
     *
     * @param favoriteId id of the Schedule to be removed.
     * @return a LiveData emitting the status of the removal. If the removal was successful,
     * the actual live data will only emit a Resource.success value when we register an
     * observer on it.
     */
    public LiveData<Resource<Void>> removeFavoriteSchedule(String favoriteId) {
        return mFavoriteRepository.deleteFavoriteSchedule(favoriteId);
    }

    /**
     * Updates the current order of the Schedules. The new order of the
     * Schedules is expressed by the list of ids that the user has finally dropped in,
     * which will determine the way favorites will finally be displayed.
     *
     * @param idList the new list of favorites with the final order
     * @return a LiveData emitting the status of the update. If the update was successful,
     * the resource under the LiveData will only emit a Resource.success when we
     * register an observer on it.
     */
    public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> idList) {
        // Order is taken from the position of each id in idList.
        return mFavoriteRepository.updateFavoriteSchedule(idList);
    }

}
