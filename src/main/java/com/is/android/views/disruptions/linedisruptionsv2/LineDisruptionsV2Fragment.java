/*
 * Shows the disruptions of a single line under three exclusive tabs of a toggle group: current,
 * future and Twitter. Data comes from a TimeSortedLinesDisruptions passed in the arguments when
 * present; otherwise it comes from a view model fetch, and from the LinesDisruptionManager cache
 * on tab changes. Display requests go through LineDisruptionsV2Presenter, which drops them while
 * detached, that is between onPause and the next onResume. Three LiveData streams, observed
 * through LineDisruptionsObserver, deliver the Twitter HTML, the fetch outcome and the list items;
 * list items reach the adapter only through that stream. Analytics are sent through SDKTagManager
 * on every resume and every tab change.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.calberio.core.utilities.result.Result;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.Contents;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.error.ErrorView;
import com.is.android.databinding.LineDisruptionsV2FragmentBinding;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.disruptions.TimeSortedLinesDisruptions;
import com.is.android.tools.Tools;
import com.is.android.views.base.fragments.DispatchingFunction0;
import com.is.android.views.disruptions.ToggleCheckedListener;
import com.is.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionAdapterDelegateKt;
import com.is.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem;
import com.kennyc.view.MultiStateView;
import com.ncapdevi.fragnav.NavigationFragment;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;


public class LineDisruptionsV2Fragment extends NavigationFragment implements LineDisruptionsV2MVP.View {
    public static final String ARGS_HIDE_TIME_FILTER = "hide_time_filter";
    public static final String ARGS_LINEID = "line_id";
    public static final String ARGS_LINEMODE = "line_mode";
    public static final String ARGS_LINE_DISRUPTIONS = "line_disruptions";
    public static final String ARGS_LINE_HAS_TWITTER = "line_has_twitter";
    public static final String ARGS_TIME_FILTER_CURRENT = "time_filter_current";
    public static final boolean ARGS_TIME_FILTER_CURRENT_DEFAULT_VAUE = true;
    private AsyncListDifferDelegationAdapter<LineDisruptionItem> adapter;
    private TimeSortedLinesDisruptions argsDisruptions;
    private String lineId;
    private String lineMode;
    private OnLineDisruptionsListener onLineDisruptionsListener;
    private LineDisruptionsV2Presenter presenter;
    /**
     * Koin resolves this lazily, on the first getValue call.
     */
    private Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);
    /**
     * Overwritten in onCreate from ARGS_TIME_FILTER_CURRENT and applied to the toggle in
     * onViewCreated.
     */
    private boolean startTimeFilterCurrent = true;
    private boolean lineHasTwitter = false;
    private boolean hideTimeFilter = false;
    /**
     * Set by onTwitterFeedChanged and read by displayTwitter, which keeps the WebView gone after a
     * failed load.
     */
    private boolean twitterLoadingFailed = false;
    /**
     * Read only by getLinesDisruptionsFromCache, when the user switches tabs without prefetched
     * data.
     */
    private LinesDisruptionManager linesDisruptionManager = Contents.get().getLinesDisruptionManager();
    /**
     * Non-null only from onCreateView until onDestroy; every handler that touches a view must run
     * inside that window.
     */
    private LineDisruptionsV2FragmentBinding binding = null;
    /**
     * Koin builds the view model on the first getValue, with the parameter function given here.
     * The first read happens in onViewCreated, after onCreate has loaded lineId and
     * lineHasTwitter, which createViewModelParameters packs.
     */
    private Lazy<LineDisruptionsViewModel> viewModel = KoinJavaComponent.inject(LineDisruptionsViewModel.class, null, (Function0) new DispatchingFunction0(this, 1));

    public LineDisruptionsV2Fragment() {
        setNavigationEventsEnabled(false);
    }

    private String getCurrentTagType() {
        // Checks current first, then future, and otherwise reports Twitter, so a state with no tab
        // checked is tagged as Twitter.
        return this.binding.disruptionTimeFilterLayout.isCurrentChecked() ? XitiChapters.NOW.getValue() : this.binding.disruptionTimeFilterLayout.isFutureChecked() ? XitiChapters.WILL.getValue() : XitiChapters.TWITTER.getValue();
    }

    /**
     * isRefreshing matters only on the API path; the prefetched path always hides the refresh
     * spinner instead.
     */
    private void getDisruptions(boolean isRefreshing) {
        if (shouldUseArgsDisruptions()) {
            usePreFetchedLinesDisruptions(this.argsDisruptions, this.binding.disruptionTimeFilterLayout.isCurrentChecked());
        } else {
            getLinesDisruptionsFromAPI(this.lineId, isRefreshing);
        }
    }

    private void initAdapter() {
        this.adapter = LineDisruptionAdapterDelegateKt.lineDisruptionAdapter();
    }

    /**
     * Only the line id is set; onCreate then falls back to the current tab, no prefetched data, no
     * Twitter tab and a visible time filter.
     */
    public static LineDisruptionsV2Fragment newInstance(String lineId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_LINEID, lineId);
        LineDisruptionsV2Fragment lineDisruptionsV2Fragment = new LineDisruptionsV2Fragment();
        lineDisruptionsV2Fragment.setArguments(bundle);
        return lineDisruptionsV2Fragment;
    }

    /**
     * Static bridges such as this one let LineDisruptionsObserver and the other dispatcher classes
     * reach private instance methods.
     */
    public static void onLineDisruptionsFetched(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, Result result) {
        lineDisruptionsV2Fragment.onLineDisruptionsFetched(result);
    }

    private void onLineDisruptionsFetched(Result result) {
        // Any non-Success result is treated as Result.Error. Its exception is wrapped in a new
        // Exception before being shown in the error state.
        if (result instanceof Result.Success) {
            onFetchSuccess();
        } else {
            onFetchError(new Exception(((Result.Error) result).getException()));
        }
    }

    public static void onLineDisruptionsChanged(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, List list) {
        lineDisruptionsV2Fragment.onLineDisruptionsChanged(list);
    }

    /**
     * The content state is shown; the list, the empty icon and the empty text are then toggled
     * so exactly one of list or empty message shows, and neither shows on the Twitter tab.
     */
    private void onLineDisruptionsChanged(List<LineDisruptionItem> list) {
        this.binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Worked case: an empty list on the current tab shows the icon and the text and hides the
        // list; a list of 3 on the current tab shows only the list.
        boolean hasDisruptions = list.size() > 0;
        boolean isTwitterChecked = this.binding.disruptionTimeFilterLayout.isTwitterChecked();
        // Each view is either visible or gone, never invisible.
        this.binding.recyclerView.setVisibility(hasDisruptions && !isTwitterChecked ? View.VISIBLE : View.GONE);
        this.binding.noDisruptionIcon.setVisibility(!hasDisruptions && !isTwitterChecked ? View.VISIBLE : View.GONE);
        this.binding.noDisruptionText.setVisibility(hasDisruptions || isTwitterChecked ? View.GONE : View.VISIBLE);
        // Items are set even while the list is hidden, so switching away from the Twitter tab
        // shows them without another fetch.
        this.adapter.setItems(list);
    }

    /**
     * Passing a non-null timeSortedLinesDisruptions makes shouldUseArgsDisruptions true, so this
     * instance never fetches from the API.
     */
    public static LineDisruptionsV2Fragment newInstance(String lineId, boolean timeFilterCurrent, boolean hideTimeFilter, TimeSortedLinesDisruptions timeSortedLinesDisruptions, String lineMode, boolean lineHasTwitter) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_LINEID, lineId);
        bundle.putString(ARGS_LINEMODE, lineMode);
        bundle.putParcelable(ARGS_LINE_DISRUPTIONS, timeSortedLinesDisruptions);
        bundle.putBoolean(ARGS_HIDE_TIME_FILTER, hideTimeFilter);
        bundle.putBoolean(ARGS_TIME_FILTER_CURRENT, timeFilterCurrent);
        bundle.putBoolean(ARGS_LINE_HAS_TWITTER, lineHasTwitter);
        LineDisruptionsV2Fragment lineDisruptionsV2Fragment = new LineDisruptionsV2Fragment();
        lineDisruptionsV2Fragment.setArguments(bundle);
        return lineDisruptionsV2Fragment;
    }

    /**
     * The listener arguments are ignored; the selected tab is read back from the layout itself.
     */
    private void onTimeFilterChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        if (this.binding.disruptionTimeFilterLayout.isTwitterChecked()) {
            displayTwitter();
        } else if (shouldUseArgsDisruptions()) {
            usePreFetchedLinesDisruptions(this.argsDisruptions, this.binding.disruptionTimeFilterLayout.isCurrentChecked());
        } else {
            // A tab switch without prefetched data reads the manager's cache rather than starting
            // a new fetch.
            getLinesDisruptionsFromCache(this.lineId, this.binding.disruptionTimeFilterLayout.isCurrentChecked());
        }
        // Starts at Current and stays there if no tab is checked.
        LineDisruptionsViewModel.ActiveDisruption activeDisruption = LineDisruptionsViewModel.ActiveDisruption.Current;
        if (!this.binding.disruptionTimeFilterLayout.isCurrentChecked()) {
            if (this.binding.disruptionTimeFilterLayout.isFutureChecked()) {
                activeDisruption = LineDisruptionsViewModel.ActiveDisruption.Future;
            } else if (this.binding.disruptionTimeFilterLayout.isTwitterChecked()) {
                activeDisruption = LineDisruptionsViewModel.ActiveDisruption.Twitter;
            }
        }
        this.viewModel.getValue().setActiveTab(activeDisruption);
        // Runs after the view model learns the new tab, so every tab switch is tracked.
        trackCurrentTab();
    }

    public static void onTimeFilterChecked(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        lineDisruptionsV2Fragment.onTimeFilterChecked(materialButtonToggleGroup, checkedId, isChecked);
    }

    public static void onRefreshRequested(LineDisruptionsV2Fragment lineDisruptionsV2Fragment) {
        lineDisruptionsV2Fragment.onRefreshRequested();
    }

    /**
     * Passing true skips the loading state on the API path, so the swipe spinner stays as the only
     * indicator.
     */
    private void onRefreshRequested() {
        getDisruptions(true);
    }

    public static void onTwitterFeedChanged(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, Result result) {
        lineDisruptionsV2Fragment.onTwitterFeedChanged(result);
    }

    private void onTwitterFeedChanged(Result result) {
        if (result instanceof Result.Success) {
            this.twitterLoadingFailed = false;
            // Success data is taken as an HTML string and loaded straight into the WebView. Its
            // visibility is left to displayTwitter.
            this.binding.twitterDisruptionContainer.loadData((String) ((Result.Success) result).getData(), "text/html", "utf-8");
        } else {
            this.twitterLoadingFailed = true;
            // The failure is shown through the presenter, so it is dropped while the presenter is
            // detached.
            this.presenter.displayError(new Exception());
        }
    }

    public static Unit trackXitiCurrentTab(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, XitiTrackBuilder xitiTrackBuilder) {
        return lineDisruptionsV2Fragment.trackXitiCurrentTab(xitiTrackBuilder);
    }

    private Unit trackXitiCurrentTab(XitiTrackBuilder xitiTrackBuilder) {
        xitiTrackBuilder.setType(XitiEvents.TYPE_PAGE.getValue());
        xitiTrackBuilder.setChapter1(XitiChapters.TRAFIC_INFO.getValue());
        xitiTrackBuilder.setChapter2(getCurrentTagType());
        // The third chapter joins the tag manager's mode and main line with a dash; a mode M and a
        // main line L give "M-L".
        xitiTrackBuilder.setChapter3(this.sdkTagManager.getValue().getMode(this.lineMode) + "-" + this.sdkTagManager.getValue().getMainLine(this.lineId));
        return null;
    }

    public static void retryDisruptions(LineDisruptionsV2Fragment lineDisruptionsV2Fragment) {
        lineDisruptionsV2Fragment.retryDisruptions();
    }

    /**
     * A retry from the error view passes false, so the API path shows the loading state again.
     */
    private void retryDisruptions() {
        getDisruptions(false);
    }

    public static Unit trackXitiExtras(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, TrackBuilder trackBuilder) {
        return lineDisruptionsV2Fragment.trackXitiExtras(trackBuilder);
    }

    private Unit trackXitiExtras(TrackBuilder trackBuilder) {
        trackBuilder.xiti(new LineDisruptionsV2Dispatcher(this, 0));
        return null;
    }

    public static Unit trackLineExtras(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, MixpanelTrackBuilder mixpanelTrackBuilder) {
        return lineDisruptionsV2Fragment.trackLineExtras(mixpanelTrackBuilder);
    }

    /**
     * Builds exactly two Mixpanel tags, line and line category. A null lineId or lineMode becomes
     * an empty string, so both keys are always sent.
     */
    private Unit trackLineExtras(MixpanelTrackBuilder mixpanelTrackBuilder) {
        String lineCategoryValue;
        String lineValue;
        String lineKey = Events.LINE.getValue();
        String currentLineId = this.lineId;
        if (currentLineId != null) {
            lineValue = this.sdkTagManager.getValue().getMainLineOrEmpty(currentLineId);
        } else {
            lineValue = "";
        }
        BaseTag lineTag = new BaseTag(lineKey, lineValue);
        String lineCategoryKey = Events.LINE_CATEGORIE.getValue();
        String currentLineMode = this.lineMode;
        if (currentLineMode != null) {
            // The line category is the mode itself, as the other line tags send it.
            lineCategoryValue = currentLineMode;
        } else {
            lineCategoryValue = "";
        }
        BaseTag lineCategoryTag = new BaseTag(lineCategoryKey, lineCategoryValue);
        mixpanelTrackBuilder.setExtras(Arrays.asList(new BaseTag<?>[]{lineTag, lineCategoryTag}));
        return Unit.INSTANCE;
    }

    public static Unit trackMixpanelTwitter(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, TrackBuilder trackBuilder) {
        return lineDisruptionsV2Fragment.trackMixpanelTwitter(trackBuilder);
    }

    private Unit trackMixpanelTwitter(TrackBuilder trackBuilder) {
        // Sends the TRAFFIC_TWITTER event; its extras are filled in by the dispatcher.
        trackBuilder.mixpanel(Events.TRAFFIC_TWITTER.getValue(), new LineDisruptionsV2Dispatcher(this, 1));
        return Unit.INSTANCE;
    }

    public static ParametersHolder lazyDependencyProvider(LineDisruptionsV2Fragment lineDisruptionsV2Fragment) {
        // Both static entry points return the same holder. Koin reads its values by position, so
        // lineId must stay before lineHasTwitter.
        return lineDisruptionsV2Fragment.createViewModelParameters();
    }

    public static ParametersHolder createViewModelParameters(LineDisruptionsV2Fragment lineDisruptionsV2Fragment) {
        return lineDisruptionsV2Fragment.createViewModelParameters();
    }

    private ParametersHolder createViewModelParameters() {
        return ParametersHolderKt.parametersOf(this.lineId, this.lineHasTwitter);
    }

    @Override
    public void checkTimeFilter(boolean current) {
        this.binding.disruptionTimeFilterLayout.checkItem(current);
    }

    @Override
    public void displayError(Exception exc) {
        // The error state's view must be an ErrorView, or this cast fails.
        ErrorView errorView = (ErrorView) this.binding.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        errorView.setError(exc);
        // The retry calls getDisruptions(false), which repeats the initial load path.
        errorView.setRetryRunnable(() -> retryDisruptions(this));
        // Stops a pending swipe spinner, so a failed refresh does not keep spinning over the
        // error.
        this.binding.refreshLayout.setRefreshing(false);
        this.binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void displayLineDisruptions(List<LinesDisruption> disruptions, boolean isFuture) {
        this.binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        this.binding.twitterDisruptionContainer.setVisibility(View.GONE);
    }

    @Override
    public void enableTimeFilters(boolean currentEnabled, boolean futureEnabled) {
        // The Twitter tab is enabled only when the arguments said the line has a Twitter feed.
        this.binding.disruptionTimeFilterLayout.enableItems(currentEnabled, futureEnabled, this.lineHasTwitter);
    }

    public void getLinesDisruptionsFromAPI(String lineId, boolean isRefreshing) {
        // Stores the id, then starts the view model fetch. Its outcome comes back through the
        // observer with id 1 as onFetchSuccess or onFetchError.
        this.lineId = lineId;
        if (!isRefreshing) {
            this.presenter.displayLoading();
        }
        this.viewModel.getValue().fetchDisruptions(true);
    }

    public void getLinesDisruptionsFromCache(String lineId, boolean current) {
        // isFuture is the inverse of current, so the cached future list is flagged true.
        this.presenter.displayLineDisruptions(this.linesDisruptionManager.getSpecificDisruptionsByLineId(lineId, current), !current);
    }

    @Override
    public void hideRefreshLoading() {
        this.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // With no arguments, every field keeps its initializer: no line id, the current tab, no
        // Twitter tab and a visible filter.
        if (arguments != null) {
            this.lineId = arguments.getString(ARGS_LINEID, null);
            this.lineMode = arguments.getString(ARGS_LINEMODE, null);
            this.startTimeFilterCurrent = arguments.getBoolean(ARGS_TIME_FILTER_CURRENT, true);
            this.argsDisruptions = (TimeSortedLinesDisruptions) arguments.getParcelable(ARGS_LINE_DISRUPTIONS);
            this.lineHasTwitter = arguments.getBoolean(ARGS_LINE_HAS_TWITTER, false);
            this.hideTimeFilter = arguments.getBoolean(ARGS_HIDE_TIME_FILTER, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        LineDisruptionsV2FragmentBinding inflate = LineDisruptionsV2FragmentBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroy() {
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LineDisruptionsV2Presenter lineDisruptionsV2Presenter = this.presenter;
        // Null when the view was never created; this guard avoids an NPE then.
        if (lineDisruptionsV2Presenter != null) {
            lineDisruptionsV2Presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LineDisruptionsV2Presenter lineDisruptionsV2Presenter = this.presenter;
        if (lineDisruptionsV2Presenter != null) {
            // Re-attaches after onPause detached the presenter; on the first resume it is already
            // attached from onViewCreated.
            lineDisruptionsV2Presenter.attachView(this);
        }
        // Every resume sends the analytics for the selected tab again.
        trackCurrentTab();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new presenter is created for each view, attached before any of the calls below that
        // use it.
        LineDisruptionsV2Presenter lineDisruptionsV2Presenter = new LineDisruptionsV2Presenter();
        this.presenter = lineDisruptionsV2Presenter;
        lineDisruptionsV2Presenter.attachView(this);
        initAdapter();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Converts 16 dp to pixels to set the vertical spacing between list items.
        this.binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16.0f, getActivity())));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.twitterDisruptionContainer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Any navigation inside the WebView, such as a tapped link, opens an external VIEW
                // intent instead. Returning true stops the WebView from loading it.
                LineDisruptionsV2Fragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
        });
        this.binding.twitterDisruptionContainer.getSettings().setUseWideViewPort(false);
        this.binding.twitterDisruptionContainer.getSettings().setJavaScriptEnabled(true);
        // Single selection keeps the three isXChecked checks exclusive, which the tab-to-ViewType
        // mapping relies on.
        this.binding.disruptionTimeFilterLayout.setSingleSelection(true);
        this.binding.disruptionTimeFilterLayout.addOnButtonCheckedListener(new ToggleCheckedListener(this, 1));
        // The listener is added before this check, so the initial selection is delivered to it as
        // well.
        this.binding.disruptionTimeFilterLayout.checkItem(this.startTimeFilterCurrent);
        this.binding.disruptionTimeFilterLayout.setVisible(!this.hideTimeFilter);
        this.binding.refreshLayout.setOnRefreshListener(() -> onRefreshRequested(this));
        // The first load starts before the observers below are registered. LiveData still delivers
        // the latest value once each observer becomes active.
        getDisruptions(false);
        this.binding.disruptionTimeFilterLayout.enableItems(true, true, this.lineHasTwitter);
        // The observers are tied to the view lifecycle and removed when the view is destroyed. Ids
        // 0, 1 and 2 route to the Twitter, fetch-outcome and list handlers.
        this.viewModel.getValue().getTwitterFeed().observe(getViewLifecycleOwner(), new LineDisruptionsObserver(this, 0));
        this.viewModel.getValue().getLineDisruptionsFetched().observe(getViewLifecycleOwner(), new LineDisruptionsObserver(this, 1));
        this.viewModel.getValue().getLineDisruptions().observe(getViewLifecycleOwner(), new LineDisruptionsObserver(this, 2));
    }

    private void onFetchError(Exception exc) {
        // A result that arrives while the presenter is detached is dropped rather than queued.
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.hideRefreshLoading();
        this.presenter.displayError(exc);
    }

    private void onFetchSuccess() {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.hideRefreshLoading();
        List<LinesDisruption> currentDisruptions = this.viewModel.getValue().getCurrentData().getValue();
        // A null LiveData value becomes an empty list, so manageDisruptions can call isEmpty on
        // it.
        if (currentDisruptions == null) {
            currentDisruptions = new ArrayList<>();
        }
        List<LinesDisruption> futureDisruptions = this.viewModel.getValue().getFutureData().getValue();
        if (futureDisruptions == null) {
            futureDisruptions = new ArrayList<>();
        }
        // The external listener gets both lists before the screen state changes.
        onlineDisruptions(currentDisruptions, futureDisruptions);
        // Maps the selected tab to a ViewType: Current first, then Twitter, and otherwise Future.
        this.presenter.manageDisruptions(this.binding.disruptionTimeFilterLayout.isCurrentChecked() ? ViewType.Current : this.binding.disruptionTimeFilterLayout.isTwitterChecked() ? ViewType.Twitter : ViewType.Future, currentDisruptions, futureDisruptions);
    }

    private void onlineDisruptions(List<LinesDisruption> currentDisruptions, List<LinesDisruption> futureDisruptions) {
        OnLineDisruptionsListener onLineDisruptionsListener = this.onLineDisruptionsListener;
        if (onLineDisruptionsListener != null) {
            onLineDisruptionsListener.onLineDisruptionsCallback(currentDisruptions, futureDisruptions);
        }
    }

    private boolean shouldUseArgsDisruptions() {
        return this.argsDisruptions != null;
    }

    public void setOnLineDisruptionsListener(OnLineDisruptionsListener onLineDisruptionsListener) {
        this.onLineDisruptionsListener = onLineDisruptionsListener;
    }

    private void trackCurrentTab() {
        // Current and future share one Xiti page event, and Twitter has its own. With no tab
        // checked, nothing is tracked.
        if (this.binding.disruptionTimeFilterLayout.isFutureChecked() || this.binding.disruptionTimeFilterLayout.isCurrentChecked()) {
            this.viewModel.getValue().getSdkTagManager().track(XitiEvents.TRAFIC_INFO_DETAIL.getValue(), new LineDisruptionsV2Dispatcher(this, 2));
        }
        if (this.binding.disruptionTimeFilterLayout.isTwitterChecked()) {
            this.viewModel.getValue().getSdkTagManager().track(new LineDisruptionsV2Dispatcher(this, 3));
        }
    }

    private void usePreFetchedLinesDisruptions(TimeSortedLinesDisruptions timeSortedLinesDisruptions, boolean current) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // Hides the refresh spinner, since prefetched data needs no network wait.
        this.presenter.hideRefreshLoading();
        timeSortedLinesDisruptions.getAllDisruptions();
        List<LinesDisruption> currentDisruptions = timeSortedLinesDisruptions.getCurrentDisruptions();
        List<LinesDisruption> futureDisruptions = timeSortedLinesDisruptions.getFutureDisruptions();
        onlineDisruptions(currentDisruptions, futureDisruptions);
        ViewType viewType = this.binding.disruptionTimeFilterLayout.isCurrentChecked() ? ViewType.Current : this.binding.disruptionTimeFilterLayout.isTwitterChecked() ? ViewType.Twitter : ViewType.Future;
        LineDisruptionsViewModel value = this.viewModel.getValue();
        // Only Current passes true; on the Future and Twitter tabs the future list is passed with
        // false.
        value.setPrefetchedDisruptions(viewType == ViewType.Current ? currentDisruptions : futureDisruptions, viewType == ViewType.Current);
        this.presenter.manageDisruptions(viewType, currentDisruptions, futureDisruptions);
    }

    @Override
    public void displayEmpty() {
        this.binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void displayLoading() {
        this.binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void displayTwitter() {
        this.binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.noDisruptionIcon.setVisibility(View.GONE);
        this.binding.noDisruptionText.setVisibility(View.GONE);
        this.binding.twitterDisruptionContainer.setVisibility(this.twitterLoadingFailed ? View.GONE : View.VISIBLE);
    }
}
