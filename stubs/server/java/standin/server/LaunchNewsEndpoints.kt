// Stand-in for the app's backend: the news that the app shows at its start, and their pictures.
package standin.server

import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

/**
 * `InstantCore/v3/networks/{id}/launchNews`: the network's launch news that have not ended at the network's clock,
 * first to start first (the app shows the first of them in force that it has not shown yet); each one's picture is
 * served at `news/{id}.png`.
 */
class LaunchNewsEndpoints(private val network: StandInNetwork) {

    /** The answer to a GET of [path] (the segments after the network id), or null when it is no launch news call. */
    fun answer(path: List<String>, pictureUrl: (String) -> String): Any? {
        if (path != listOf("launchNews")) return null
        val now = ZonedDateTime.now(network.clock.withZone(network.zone))
        return mapOf(
            "timestamp" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(now),
            "launchNews" to network.launchNews.filter { now.isBefore(it.end) }.sortedBy { it.start }.map {
                mapOf(
                    "id" to it.id, "title" to it.title, "startDate" to date.format(it.start), "endDate" to date.format(it.end),
                    "picture" to pictureUrl(it.id), "displayTime" to it.displayTime, "moreInfoLink" to mapOf("url" to it.link),
                )
            },
        )
    }

    /** The picture of news [id] (a plain colour, PNG), or null when there is no such news. */
    fun picture(id: String): Buffer? {
        if (network.launchNews.none { "${it.id}.png" == id }) return null
        return plainPng(320, 480, Color(0x1E6FD9))
    }

    private companion object {
        /** The app reads the dates with SimpleDateFormat's `yyyy-MM-dd'T'HH:mm:ssZ` (a +0100 offset). */
        val date: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}

/** A PNG picture of [width] by [height] in the plain colour [color]. */
fun plainPng(width: Int, height: Int, color: Color): Buffer {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { this.color = color; fillRect(0, 0, width, height); dispose() }
    return Buffer().also { ImageIO.write(image, "png", it.outputStream()) }
}
