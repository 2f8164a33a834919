/*
 * Builds Line objects from several transport sources. Most overloads return an empty Line for null
 * input and return the line lineManager already knows by that id. Otherwise they build a new Line
 * flagged unknownLine and fill gaps with defaults such as colour "000000", text colour "FFFFFF",
 * mode "" and wheelchair info "NO_INFO". Which defaults apply differs per overload. Only the
 * NextDeparture and FavoriteNextDeparture overloads append the built line to the manager's line
 * list.
 */
package com.`is`.android.domain.network.location.line

import android.annotation.SuppressLint
import android.text.TextUtils

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.line.LineInfo
import com.calberio.instantbase.model.line.LineMobilityfacility
import com.calberio.instantbase.model.ridesharing.userjourney.step.VehicleJourneyInfo
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney
import com.`is`.android.Contents
import com.`is`.android.domain.favorites.schedules.datasource.FavoriteNextDeparture
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.calberio.model.core.data.transport.Line as NewLine

object LineExtensions {
    @JvmStatic
    fun createUnknownLine(lineInfo: LineInfo?): Line {
        // Null input yields a blank Line, so callers never receive null.
        if (lineInfo == null) {
            return Line()
        }
        // A known line wins, and none of lineInfo's fields are copied onto it.
        Contents.get().lineManager.getLineById(lineInfo.id)?.let { line ->
            return line
        }

        val line = Line()
        line.id = lineInfo.id
        line.operatorid = lineInfo.operatorid
        line.sname = lineInfo.getsName()
        line.imageTimestamp = lineInfo.imageTimestamp
        line.imageName = lineInfo.imageName
        line.coloururl = lineInfo.color

        // TextUtils.isEmpty covers both null and "", so either falls back to "000000".
        if (TextUtils.isEmpty(line.coloururl)) {
            line.coloururl = "000000"
        }

        // Text colour is fixed to "FFFFFF" whatever the input holds.
        line.textcoloururl = "FFFFFF"

        line.mode = lineInfo.mode

        if (line.mode == null) {
            line.mode = ""
        }

        // The facility object must be set first; otherwise the next line would write into an unset
        // mobilityfacility.
        line.setMobilityFacilities(LineMobilityfacility())
        line.mobilityfacility.suitableforwheelchairs = "NO_INFO"

        line.unknownLine = true
        return line
    }

    @JvmStatic
    fun createUnknownLine(firstdepartureTime: NextDeparture?): Line {
        if (firstdepartureTime == null) {
            return Line()
        }
        Contents.get().lineManager.getLineById(firstdepartureTime.lineid)?.let {
            return it
        }

        val line = Line()
        line.id = firstdepartureTime.lineid
        line.operatorid = firstdepartureTime.operatorId
        line.lname = firstdepartureTime.linelname
        line.sname = firstdepartureTime.linesname
        line.ttsName = firstdepartureTime.linettsname
        line.mode = firstdepartureTime.linemode
        // Colours and mode are copied as given, with no "000000", "FFFFFF" or "" fallback as in
        // the other overloads.
        line.textcoloururl = firstdepartureTime.textcolor
        line.coloururl = firstdepartureTime.color
        line.unknownLine = true
        line.hasTwitter = false
        // The built line is appended to the manager's list before being returned.
        Contents.get().lineManager.getLines().add(line)
        return line
    }

    @JvmStatic
    fun createUnknownLine(newLine: NewLine?): Line {
        if (newLine == null) {
            return Line()
        }
        Contents.get().lineManager.getLineById(newLine.id)?.let {
            return it
        }
        val line = Line()
        line.id = newLine.id
        line.operatorid = newLine.operatorId
        line.sname = newLine.sName
        line.lname = newLine.lName
        line.imageTimestamp = newLine.imageTimestamp
        line.favoriteModes = newLine.favoriteModes
        line.scheduleSearchModes = newLine.scheduleSearchModes
        // The guard skips indexing an empty list; for modes [A, B], schedulesearchmode becomes A.
        if (newLine.scheduleSearchModes.isNotEmpty()) {
            line.schedulesearchmode = newLine.scheduleSearchModes[0]
        }
        line.hasTwitter = newLine.hasTwitter
        line.imageName = newLine.imageName
        line.coloururl = newLine.color

        if (TextUtils.isEmpty(line.coloururl)) {
            line.coloururl = "000000"
        }

        line.textcoloururl = newLine.textColor

        // Unlike the LineInfo overload, an input text colour is kept and "FFFFFF" is only the
        // fallback.
        if (TextUtils.isEmpty(line.textcoloururl)) {
            line.textcoloururl = "FFFFFF"
        }

        line.mode = newLine.mode.mode

        if (line.mode == null) {
            line.mode = ""
        }

        line.setMobilityFacilities(LineMobilityfacility())
        line.mobilityfacility.suitableforwheelchairs = "NO_INFO"

        line.unknownLine = true
        return line
    }

    // No line data is taken from the vehicle journey info: an empty line is returned
    @JvmStatic
    fun createUnknownLine(vehicleJourneyInfo: VehicleJourneyInfo?): Line {
        return Line()
    }

    @JvmStatic
    fun createUnknownLine(vehiclejourney: VehicleJourney?): Line {
        if (vehiclejourney == null) {
            return Line()
        }
        // The lookup runs only when the journey has a line; without one, control goes straight to
        // building.
        vehiclejourney.line?.let { Contents.get().lineManager.getLineById(it.id) }?.let {
            return it;
        }
        val line = Line()
        // When the journey has no line, id and names stay unset, while colours, mode and
        // wheelchair info still get defaults.
        vehiclejourney.line?.let {
            line.id = it.id
            line.lname = it.lname
            line.sname = it.sname
        }
        // Same rule as TextUtils.isEmpty: both null and "" fall back to "000000".
        if (vehiclejourney.color == null || vehiclejourney.color == "") {
            line.coloururl = "000000"
        } else {
            line.coloururl = vehiclejourney.color
        }
        if (vehiclejourney.textColor == null || vehiclejourney.textColor == "") {
            line.textcoloururl = "FFFFFF"
        } else {
            line.textcoloururl = vehiclejourney.textColor
        }
        line.mode = vehiclejourney.line?.mode
        if (line.mode == null) {
            line.mode = ""
        }
        line.setMobilityFacilities(LineMobilityfacility())
        line.mobilityfacility.suitableforwheelchairs = "NO_INFO"
        line.unknownLine = true
        return line
    }

    /**
     * Build a Line from Favorite NextDeparture
     *
     * @param fav Favorite NextDeparture
     * @return A Line
     */
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun createUnknownLine(fav: FavoriteNextDeparture): Line {
        // There is no lookup here, so each call builds a new Line and appends it to the list, even
        // when that lineId is already present.
        val line = Line()
        line.id = fav.lineId
        line.sname = fav.lineName
        line.mode = fav.lineMode
        // lineColor is copied without the "000000" fallback, and mode is not defaulted to "".
        line.coloururl = fav.lineColor
        line.textcoloururl = "FFFFFF"
        line.schedulesearchmode = fav.scheduleSearchMode
        line.unknownLine = true
        Contents.get().lineManager.getLines().add(line)
        return line
    }

}
