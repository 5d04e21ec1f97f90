/*
 * Builds a pdf of one note in the cache exports folder and returns a content uri from FileProvider
 * for it. The local newPage and drawWrapped share the mutable page, canvas and y, and drawWrapped
 * calls newPage whenever y passes the bottom margin. Sections are drawn top to bottom: title, meta
 * line, optional companions, draft and ended lines, summary, species list, tags, optional
 * editorial list, then photos. The last page is finished, written to the file and the document
 * closed before the uri is built.
 */
package app.settings

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.TextPaint
import android.text.format.DateUtils
import androidx.core.content.FileProvider
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import ca.weltatec.belvito.data.FieldNote
import java.io.File
import java.io.FileOutputStream

// renders a note into a pdf in the app cache via the platform pdf document and returns
// a shareable fileprovider uri. writes text and the note's photos as it walks through.
class ExportNotePdf(private val repository: NoteRepository, private val note: FieldNote) {
    suspend operator fun invoke(): Uri {
        val app = repository.app
        val dir = File(app.cacheDir, "exports").apply { mkdirs() }
        val name = "${NoteRepository.fileNameFor(note)}.pdf"
        // FileOutputStream truncates an existing file, so an export that gets the same name from
        // fileNameFor replaces the earlier pdf.
        val file = File(dir, name)

        val pdf = PdfDocument()
        // page size in pdf points, which is A4.
        val pageWidth = 595
        val pageHeight = 842
        val left = 48f
        // 595 - 2 * 48 = 499, the same width the photo scaling below caps images to.
        val maxWidth = pageWidth - 2 * left
        val bottomMargin = 48f

        val titlePaint = TextPaint().apply { textSize = 18f; isFakeBoldText = true; isAntiAlias = true }
        val bodyPaint = TextPaint().apply { textSize = 11f; isAntiAlias = true }
        val metaPaint = TextPaint().apply { textSize = 9f; color = 0xFF666666.toInt(); isAntiAlias = true }

        var pageNumber = 1
        var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
        var page = pdf.startPage(pageInfo)
        var canvas = page.canvas
        // y is the baseline of the next text line, starting at the 48 point top margin.
        var y = 48f

        fun newPage() {
            // the current page has to be finished before startPage opens the next one, because the
            // document keeps only one page open at a time.
            pdf.finishPage(page)
            pageNumber += 1
            pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
            page = pdf.startPage(pageInfo)
            canvas = page.canvas
            y = 48f
        }

        fun drawWrapped(text: String, paint: TextPaint, spacing: Float) {
            // respect newlines, then soft-wrap each paragraph to the page width
            for (paragraph in text.split('\n')) {
                // a blank paragraph still moves y down one line, so blank lines in the text keep
                // their vertical gap.
                if (paragraph.isEmpty()) {
                    if (y > pageHeight - bottomMargin) newPage()
                    canvas.drawText("", left, y, paint)
                    y += paint.textSize + spacing
                    continue
                }
                var index = 0
                while (index < paragraph.length) {
                    // counts how many chars from index fit in maxWidth; it can return 0 when not
                    // even one char fits, so end is forced to 1 to keep the loop moving.
                    var end = paint.breakText(paragraph, index, paragraph.length, true, maxWidth, null)
                    if (end <= 0) end = 1
                    // never split a surrogate pair
                    if (end + index < paragraph.length &&
                        Character.isHighSurrogate(paragraph[index + end - 1]) &&
                        Character.isLowSurrogate(paragraph[index + end])
                    ) {
                        // when the break would split a pair, step back one char; if only the high
                        // surrogate fit, take 2 so the whole pair is drawn and index still
                        // advances.
                        end = if (end == 1) 2 else end - 1
                    }
                    // prefer breaking after the last space within the line
                    if (index + end < paragraph.length) {
                        // e.g. "hello world again" with 13 chars fitting: the last space is at 11,
                        // so end becomes 12, the line is "hello world " and "again" starts the
                        // next line; with no space in range the hard break stays.
                        val lastSpace = paragraph.lastIndexOf(' ', index + end - 1)
                        if (lastSpace >= index) end = lastSpace - index + 1
                    }
                    val line = paragraph.substring(index, index + end)
                    // with an 842 high page, any y past 794 moves the line to a new page.
                    if (y > pageHeight - bottomMargin) newPage()
                    canvas.drawText(line, left, y, paint)
                    // a body line with spacing 10 moves y by 11 + 10 = 21 points.
                    y += paint.textSize + spacing
                    index += end
                }
            }
        }

        // title is the description, or a generic label when it is blank
        val title = note.title.ifBlank { LocaleHelper.localizeContext(app).getString(R.string.note_preview_title) }
        drawWrapped(title, titlePaint, 8f)

        val localeContext = LocaleHelper.localizeContext(app)
        val dateStr = DateUtils.formatDateTime(localeContext, note.createdAt, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH)
        val durStr = DateUtils.formatElapsedTime(note.durationSec.toLong())
        drawWrapped(localeContext.getString(R.string.note_pdf_meta, dateStr, durStr), metaPaint, 10f)

        if (note.attendees.isNotEmpty()) {
            drawWrapped(localeContext.getString(R.string.note_pdf_companions, note.attendees.joinToString(", ")), bodyPaint, 10f)
        }
        if (note.draft) {
            drawWrapped(localeContext.getString(R.string.unconscious_sightings_enabled), bodyPaint, 10f)
        }
        if (note.endedReason.isNotBlank()) {
            drawWrapped(note.endedReason, bodyPaint, 10f)
        }
        if (note.summary.isNotBlank()) {
            drawWrapped(localeContext.getString(R.string.note_pdf_audio_heard), titlePaint, 6f)
            drawWrapped(note.summary, bodyPaint, 10f)
        }
        if (note.actionItems.isNotEmpty()) {
            drawWrapped(localeContext.getString(R.string.note_pdf_plants_recognized), titlePaint, 6f)
            for (sp in note.actionItems) {
                val line = localeContext.getString(R.string.plants_pdf_species, sp)
                drawWrapped(line, bodyPaint, 4f)
            }
            y += 6f
        }
        drawWrapped(localeContext.getString(R.string.note_card_tags_header), titlePaint, 6f)
        // prefer the cleaned text, fall back to the raw transcript when it is blank
        for (tag in note.cleaned.ifBlank { note.rawTranscript }.split('|')) {
            drawWrapped(tag, bodyPaint, 4f)
        }
        // the editorial list is drawn only when meetingMinutes is positive and cleaned is not
        // blank, and it lists the raw transcript split the same way.
        if (note.meetingMinutes > 0 && note.cleaned.isNotBlank()) {
            drawWrapped(localeContext.getString(R.string.note_pdf_editorial_header), titlePaint, 6f)
            for (slug in note.rawTranscript.split('|')) {
                drawWrapped(slug, bodyPaint, 4f)
            }
        }

        for (photoName in note.photos) {
            // a photo whose decoding throws or returns null is skipped.
            val bitmap = runCatching {
                val folder = File(repository.notesDir, note.id).apply { mkdirs() }
                BitmapFactory.decodeFile(File(folder, photoName).absolutePath)
            }.getOrNull() ?: continue
            val maxH = 300f
            // e.g. 1000 by 600: min(0.499, 0.5, 1) = 0.499 gives 499 by 299.4; the 1f cap keeps
            // small images from being enlarged.
            val scale = minOf(499f / bitmap.width, maxH / bitmap.height, 1f)
            val w = bitmap.width * scale
            val h = bitmap.height * scale
            // here y is the top edge of the image, and it goes to a new page if its bottom would
            // pass 794.
            if (y + h > pageHeight - 48f) newPage()
            canvas.drawBitmap(bitmap, null, RectF(left, y, left + w, y + h), Paint(Paint.FILTER_BITMAP_FLAG))
            y += h + 12f
        }

        pdf.finishPage(page)
        FileOutputStream(file).use { pdf.writeTo(it) }
        pdf.close()
        // getUriForFile throws unless the provider with this authority is configured to cover the
        // exports folder in the cache.
        return FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
    }
}
