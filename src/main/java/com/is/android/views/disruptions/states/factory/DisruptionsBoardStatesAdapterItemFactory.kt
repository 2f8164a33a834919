/*
 * Builds the ordered list of disruption-board adapter rows from the network's lines and their
 * disruptions. Both public methods first add a favourites section with one row per favourite line,
 * holding only the favourite disruptions that name that line. They then pass groups of modes to
 * addGenericModesLinesItems, which adds either an error row or one flow row pairing each line with
 * its highest-priority board disruption. getAdapterItems lays out fixed sections per mode family,
 * while getDisruptionsLines puts every mode in one titled group and can hide undisrupted lines.
 * The factory keeps no state, and each call builds a new list.
 */
package com.`is`.android.views.disruptions.states.factory

import android.content.Context
import android.graphics.drawable.LayerDrawable
import com.calberio.core.R
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.design.R.drawable
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.disruptions.getPriority
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.tools.Tools
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesBusSearchAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLineDisruption
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesErrorAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem

class DisruptionsBoardStatesAdapterItemFactory {


    /**
     * Returns rows in a fixed order: favourites (only if any), train, metro, tram, then bus; each
     * section header is added even when its mode group has no lines.
     */
    fun getAdapterItems(
        boardLinesDisruptions: List<LinesDisruption>,
        favLines: List<IFavoriteLine<*>>?,
        favLinesDisruptions: List<LinesDisruption>?,
        disruptionFilterCurrent: Boolean
    ) : List<DisruptionsStatesAdapterInterface> {

        // Strings and drawables come from the application context, so the method needs no caller
        // context.
        val context = ISApp.getAppContext()
        // Uses the line manager's full line list, not a filtered one, so every line of a mode
        // appears whether or not it is disrupted.
        val allLines = Contents.get().getLineManager().lines
        val disruptionsStatesAdapterItems = ArrayList<DisruptionsStatesAdapterInterface>()

        //Favorite lines section and DisruptionsStatesFavLineDisruptionsAdapterItem
        if (favLines?.isNotEmpty()==true) {
            // The favourite icon is wrapped in a one-layer LayerDrawable to serve as this
            // section's header icon.
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesSectionAdapterItem(
                    LayerDrawable(arrayOf(context.getCompatDrawable(drawable.ic_traffic_fav))),
                    context.getString(R.string.favorite_lines)
                )
            )
            // Each favourite gets its own row, so a line saved twice yields two rows.
            favLines?.forEach {

                val filteredLinesDisruptions = ArrayList<LinesDisruption>()
                // A favourite with no matching disruption, or a null favLinesDisruptions, still
                // gets a row with an empty list.
                favLinesDisruptions?.forEach { disruption ->
                    if (disruption.containsLineId(it.id)) {
                        filteredLinesDisruptions.add(disruption)
                    }
                }
                disruptionsStatesAdapterItems.add(
                    DisruptionsStatesFavLineDisruptionsAdapterItem(
                        FavoritesFactory.favoriteLineToLine(it),
                        filteredLinesDisruptions,
                        disruptionFilterCurrent,
                        false
                    )
                )
            }
        }

        //Section Train (Train | RER) / Errors
        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.TRAIN_RAPIDTRANSIT.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_train_rer)
            )
        )
        // A null title adds no sub-header under the section header above, so train, rapid transit
        // and local train lines share one flow row.
        addGenericModesLinesItems(context, allLines, boardLinesDisruptions, disruptionFilterCurrent, disruptionsStatesAdapterItems, null, Modes.TRAIN, Modes.RAPIDTRANSIT, Modes.LOCALTRAIN)


        //Section Metro
        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.METRO.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_metro)
            )
        )
        // Funicular and rail shuttle lines are grouped with metro lines in the same flow row.
        addGenericModesLinesItems(context, allLines, boardLinesDisruptions, disruptionFilterCurrent, disruptionsStatesAdapterItems, null, Modes.METRO, Modes.FUNICULAR, Modes.RAILSHUTTLE)


        //Section Tramway
        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.TRAM.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_tram)
            )
        )
        addGenericModesLinesItems(context, allLines, boardLinesDisruptions, disruptionFilterCurrent, disruptionsStatesAdapterItems, null, Modes.TRAM)



        //Section Bus
        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.BUS.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_bus)
            )
        )
        // The bus section holds only a search row, with no line flow, unlike the other modes.
        disruptionsStatesAdapterItems.add(DisruptionsStatesBusSearchAdapterItem())

        return disruptionsStatesAdapterItems
    }




    /**
     * Unlike getAdapterItems, the caller supplies the lines, and all listed modes go into one
     * group under a single title, so the result has at most one flow row after the favourites.
     */
    fun getDisruptionsLines(
        lines: List<Line>,
        boardLinesDisruptions: List<LinesDisruption>,
        favLines: List<IFavoriteLine<*>>?,
        favLinesDisruptions: List<LinesDisruption>?,
        disruptionFilterCurrent: Boolean,
        disruptionOnly: Boolean
    ) : List<DisruptionsStatesAdapterInterface> {
        val context = ISApp.getAppContext()

        // Keep only the lines affected by a board disruption
        val displayedLines = if(disruptionOnly) {
            // Example: lines A, B, C with board disruptions naming only B give displayedLines [B]
            // when disruptionOnly is true.
            val linesWithDisruptions: List<Line> = boardLinesDisruptions.flatMap { it.lines }
            lines.filter { line -> linesWithDisruptions.any { it.id == line.id } }
        } else lines

        val  disruptionsStatesAdapterItems = ArrayList<DisruptionsStatesAdapterInterface>()

        if (favLines?.isNotEmpty() == true) {
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesSectionAdapterItem(
                    LayerDrawable(arrayOf(context.getCompatDrawable(drawable.ic_traffic_fav))),
                    context.getString(R.string.favorite_lines)
                )
            )

            favLines.forEach {
                val filteredLinesDisruptions = ArrayList<LinesDisruption>()
                favLinesDisruptions?.forEach { disruption ->
                    if (disruption.containsLineId(it.id)) {
                        filteredLinesDisruptions.add(disruption)
                    }
                }
                disruptionsStatesAdapterItems.add(
                    DisruptionsStatesFavLineDisruptionsAdapterItem(
                        FavoritesFactory.favoriteLineToLine(it),
                        filteredLinesDisruptions,
                        disruptionFilterCurrent,
                        false
                    )
                )
            }
        }

        // The group title follows disruptionOnly, so the header says disrupted lines or all lines
        // to match the filtering above.
        val title = if (disruptionOnly) context.getString(R.string.disruptions_board_lines_disrupted)
        else context.getString(R.string.disruptions_board_lines_all)

        // Lines whose mode is not in this list are left out even when they are in displayedLines.
        addGenericModesLinesItems(context,
            displayedLines,
            boardLinesDisruptions,
            disruptionFilterCurrent,
            disruptionsStatesAdapterItems,
            title,
            Modes.TRAIN, Modes.RAPIDTRANSIT, Modes.LOCALTRAIN,
            Modes.METRO, Modes.FUNICULAR, Modes.RAILSHUTTLE,
            Modes.TRAM,
            Modes.BUS,
            Modes.AERIALLIFT,
            Modes.TOD)

        return disruptionsStatesAdapterItems
    }


    /**
     * Appends into the caller's list, so the order of calls sets the order of rows.
     */
    private fun addGenericModesLinesItems(
        context: Context,
        allLines: List<Line>,
        boardLinesDisruptions: List<LinesDisruption>,
        disruptionFilterCurrent: Boolean,
        disruptionsStatesAdapterItems: MutableList<DisruptionsStatesAdapterInterface>,
        title: String?,
        vararg modes: Modes) {

        // modeLines is the set of lines that Tools.getLinesWithModes returns for the given modes;
        // everything below depends on it being empty or not.
        val modeLines = Tools.getLinesWithModes(allLines, *modes)

        // The error row depends on whether any line has one of these modes, not on whether any
        // disruption exists; its text follows the present or future filter.
        if (modeLines.isEmpty()) {
            val errorMessageTrain =
                if (disruptionFilterCurrent) R.string.no_disruption_present else R.string.no_disruption_future
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesLinesErrorAdapterItem(
                    context.getString(errorMessageTrain)
                )
            )
        } else {
            // The optional title is added only when there are lines, so an empty group shows the
            // error row without a header.
            title?.let{
                disruptionsStatesAdapterItems.add(DisruptionsStatesSectionAdapterItem(null, it))
            }

            val disruptionsStatesLineDisruptions = getDisruptionsStatesLineDisruptions(modeLines, boardLinesDisruptions)

            disruptionsStatesAdapterItems.add(DisruptionsStatesLinesFlowAdapterItem(
                disruptionsStatesLineDisruptions,
                disruptionFilterCurrent))
        }
    }


    private fun getDisruptionsForMode(linesDisruptions: List<LinesDisruption>, mode: Modes): List<LinesDisruption>{
        val modeDisruptions = linesDisruptions.filter { disruption ->
            val mainLine = disruption.getMainLine()
            if(mainLine?.mode == mode.mode) {
                true
            } else {
                disruption.getLines()?.any {
                    it.mode == mode.mode
                }?:false
            }
        }
        return modeDisruptions.distinctBy { it.id }
    }


    private fun getDisruptionsStatesLineDisruptions(modeLines: List<Line>, boardLinesDisruptions: List<LinesDisruption>): List<DisruptionsStatesLineDisruption> {

        // One entry per line, in modeLines order; lines with no disruption are kept with a null
        // disruption.
        return modeLines.map { line ->
            DisruptionsStatesLineDisruption(
                line,
                getHighestDisruptionForLine(line, boardLinesDisruptions))
        }
    }


    // Disruption with the highest priority among those affecting the line
    private fun getHighestDisruptionForLine(line: Line, boardLinesDisruptions: List<LinesDisruption>): Disruption? {
        // Example: disruptions with priorities 1 and 3 on a line give the priority-3 one;
        // maxByOrNull keeps the first of equal maxima and returns null when none match.
        return boardLinesDisruptions.filter { it.containsLineId(line.id) }.maxByOrNull { it.getPriority() }
    }

}
