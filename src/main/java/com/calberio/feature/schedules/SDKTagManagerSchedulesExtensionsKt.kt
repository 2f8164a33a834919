/*
 * Records schedule and home-shutter taps as analytics events through extension functions on
 * SDKTagManager. Each function opens a track block, usually attaches tags built with buildTags and
 * extra, and then names the event for both the mixpanel and batch destinations.
 */
package com.calberio.feature.schedules

import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events

public fun SDKTagManager.trackClickOnFavoriteLineInDisruptionBoard(lineName: String, lineMode: String) {
    track {
        setTags(buildTags {
            extra(Events.HOME_SHUTTER_HEADER_LINE_LINE.value to lineName)
            extra(Events.HOME_SHUTTER_HEADER_LINE_CATEGORY.value to lineMode)
            // The "from" tag takes a fixed event value, not a caller argument.
            extra(Events.HOME_SHUTTER_HEADER_LINE_FROM.value to Events.HOME_SHUTTER_HEADER_LINE_FROM_LINE.value)
        })
        mixpanel(Events.HOME_SHUTTER_HEADER_LINE)
        batch(Events.HOME_SHUTTER_HEADER_LINE)
    }
}

public fun SDKTagManager.trackClickOnFavoriteStopPointWidget(stopName: String) {
    track {
        setTags(buildTags {
            extra("stop" to stopName)
        })
        mixpanel(Events.HOME_SHUTTER_SCHEDULES)
        batch(Events.HOME_SHUTTER_SCHEDULES)
    }
}

/**
 * Sends only the event, with no tags.
 */
public fun SDKTagManager.trackClickOnFavoriteStopPointWidgetActions() {
    track {
        mixpanel(Events.HOME_SHUTTER_MENU)
        batch(Events.HOME_SHUTTER_MENU)
    }
}


public fun SDKTagManager.trackClickOnLineInStopAreaScreen(lineName: String, stopAreaName: String?) {
    // The event name goes to track itself here, so batch and mixpanel below get empty blocks
    // instead of an event argument.
    track(Events.SCHEDULES_AREA_LINES.value) {
        setTags(buildTags {
            extra("line" to lineName)
            // stopAreaName may be null and is passed to extra unchanged.
            extra("stop" to stopAreaName)
        })
        batch {}
        mixpanel {}
    }
}

public fun SDKTagManager.trackClickOnShowMoreDisruptionsInFavoriteLineWidget(
    lineName: String,
    lineMode: String,
    hadMoreThan5: Boolean,
) {
    track {
        setTags(buildTags {
            extra("line" to lineName)
            extra("category" to lineMode)
            extra("from" to Events.HOME_SHUTTER_HEADER_LINE_FROM_LINE.value)
        })

        // The flag picks the event pair: true sends HOME_SHUTTER_LINE_MORE, false sends
        // HOME_SHUTTER_LINE_TRAFFIC, with batch taking the BatchEvents variant.
        if (hadMoreThan5) {
            mixpanel(Events.HOME_SHUTTER_LINE_MORE)
            batch(BatchEvents.HOME_SHUTTER_LINE_MORE)
        } else {
            mixpanel(Events.HOME_SHUTTER_LINE_TRAFFIC)
            batch(BatchEvents.HOME_SHUTTER_LINE_TRAFFIC)
        }

    }
}

public fun SDKTagManager.trackClickOnStopPointSchedules(
    lineName: String?,
    stopName: String,
    lineMode: String?,
) {
    track {
        setTags(buildTags {
            // lineName and lineMode may be null and are passed unchanged.
            extra("line" to lineName)
            extra("stop" to stopName)
            extra("category" to lineMode)
        })
        mixpanel(Events.SCHEDULES_TIMETABLES)
        batch(Events.SCHEDULES_TIMETABLES)
    }
}
