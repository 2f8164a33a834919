// Stand-in for the app's backend: the network's plan, drawn as a one-page PDF from its lines and stops.
package standin.server

/** A one-page PDF that lists the network's lines with their stops, in order. */
fun networkPlanPdf(network: StandInNetwork): ByteArray {
    fun text(value: String) = value.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val lines = listOf("${network.name} network") + network.lines.map { line ->
        "${line.code} (${line.mode}): ${line.stops.joinToString(" - ") { it.name }}, every ${line.headway} min"
    }
    val content = buildString {
        append("BT /F1 14 Tf 50 800 Td\n")
        lines.forEachIndexed { i, line -> append(if (i == 0) "" else "0 -24 Td ").append("(${text(line)}) Tj\n") }
        append("ET\n")
    }
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.length} >>\nstream\n${content}endstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val pdf = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = pdf.length
    pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
    pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return pdf.toString().toByteArray(Charsets.ISO_8859_1)
}
