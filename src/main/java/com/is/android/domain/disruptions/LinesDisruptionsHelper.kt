/*
 * Collects the lines affected by every current disruption across all groups, in input order. A
 * line with no disruption info of its own gets the category and criticity of the disruption
 * listing it. Only the first line seen for each id is kept.
 */
package com.`is`.android.domain.disruptions

import com.calberio.instantbase.model.disruptions.DisruptionInfo
import com.calberio.instantbase.model.line.Line

fun getLinesFromCurrentDisruptions(lineTimeSortedLinesDisruptions: List<LineTimeSortedLinesDisruptions>):
        List<Line> {
    val lines = ArrayList<Line>()

    lineTimeSortedLinesDisruptions.forEach { lineTimeSortedLinesDisruption ->
        lines.addAll(
            lineTimeSortedLinesDisruption.currentDisruptions.flatMap { disruption ->

                val disruptedLines = disruption.lines
                disruptedLines.forEach { disruptedLine ->
                    // Set the disruption info from upper level
                    if (disruptedLine.disruptions == null) {
                        disruptedLine.disruptions = DisruptionInfo().apply {
                            this.category = disruption.category
                            this.criticity = disruption.criticity
                        }
                    }
                }
                return@flatMap disruptedLines
            }
        )
    }

    val uniqueLines: MutableSet<String> = HashSet()
    val singleLineList: MutableList<Line> = ArrayList()
    for (linesDisrupt in lines) {
        // add returns false for an id already seen, so a line listed under several disruptions
        // appears only once.
        if (uniqueLines.add(linesDisrupt.id)) {
            singleLineList.add(linesDisrupt)
        }
    }

    return singleLineList
}
