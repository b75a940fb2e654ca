/*
 * Lays out the read-only body of a repair job inside the caller's Column. ServiceJobDetails shows
 * an error message or a spinner until a job arrives. It then shows a scrolling list: the header
 * from ServiceJobStatusBadge, customer and device fields, the money section from FormItemContent,
 * photo thumbnails, and the intake and delivery rows from DeliveredPanel. Tapping a thumbnail only
 * writes its path into viewingPhoto, leaving the viewer to whoever reads that state.
 */
package app.repair

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import widgets.RemoteImage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.TextTone as StatusTone
import app.ui.DateLabels
import app.ui.LabeledValue
import app.ui.screens.FormItemContent
import app.ui.StatusText
import pro.elde.app.features.service.ServiceJob

/**
 * An EXTERNAL source shows the vendor name, or a generic external-service text when it is null;
 * every other source shows the in-house text. The intake time is always shown, the receiver's name
 * only when present, and the finish time only when deliveredAt is set.
 */
@Composable
private fun ColumnScope.DeliveredPanel(job: ServiceJob) {
    val location = if (job.source == JobSource.EXTERNAL) {
        job.vendor ?: "Dış servis"
    } else {
        "Kendi servisimizde"
    }
    LabeledValue("Nerede", location)
    val intakeAt = job.createdAt
    LabeledValue(
        "Kabul",
        "${DateLabels.formatRelativeDay(intakeAt)} ${DateLabels.formatTime(intakeAt)}",
    )
    val note = job.createdByName
    if (note != null) {
        LabeledValue("Kabul eden", note)
    }
    val finishedAt = job.deliveredAt
    if (finishedAt != null) {
        // The same deliveredAt row is labelled as a return for RETURNED jobs and as a delivery for
        // every other status.
        LabeledValue(
            if (job.status == ServiceJobStatus.RETURNED) "Geri verildi" else "Teslim",
            "${DateLabels.formatRelativeDay(finishedAt)} ${DateLabels.formatTime(finishedAt)}",
        )
    }
}

@Composable
private fun ColumnScope.ServiceJobStatusBadge(job: ServiceJob) {
    // The status label and the optional overdue marker sit on the left; the weighted spacer pushes
    // the monospace tracking label to the right edge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusText(job.status.label, job.status.tone)
        if (job.isOverdue) {
            StatusText("Gecikti", StatusTone.WARNING)
        }
        Spacer(Modifier.weight(1f))
        Text(
            "Takip ${job.tagLabel}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Text(
        text = job.deviceLabel,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
    )
    Text(
        text = job.issueSummary,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The free-text issue note is shown only when it is non-empty and the job also has at least
    // one listed issue.
    val issueNote = job.issueNote?.takeIf { it.isNotEmpty() && job.issues.isNotEmpty() }
    if (issueNote != null) {
        Text(
            text = issueNote,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Tamir kaydının ayrıntısı: durum ve takip no, cihaz ve şikâyet, müşteri, ücretler, fotoğraflar
 * (dokununca büyük açılır) ve kabul/teslim bilgisi. Masraf ve kâr yalnız yöneticiye görünür.
 */
@Composable
fun ColumnScope.ServiceJobDetails(
    job: ServiceJob?,
    error: MutableState<String?>,
    context: Context,
    viewingPhoto: MutableState<String?>,
    canManage: Boolean,
) {
    // The error text is drawn first and stays visible whether or not a job has loaded.
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (job == null) {
        // The spinner appears only when there is neither a job nor an error, so a failed load
        // shows just the message. The early return keeps the rest from drawing.
        if (error.value == null) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(32.dp))
        return
    }
    // weight(1f) makes the details take the remaining height of the caller's Column and scroll
    // within it, leaving space for whatever the caller places after it.
    Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        ServiceJobStatusBadge(job)
        job.customerName?.let { LabeledValue("Müşteri", it) }
        job.customerPhone?.let { LabeledValue("Telefon", it) }
        job.imei?.let { LabeledValue("IMEI", it) }
        // Unlike the optional rows above, the passcode row is always present and reads either
        // received or not received.
        LabeledValue("Ekran şifresi", if (job.passcodeReceived) "Alındı" else "Alınmadı")
        job.intakeNote?.takeIf { it.isNotBlank() }?.let { LabeledValue("Geliş durumu", it) }
        // The money and the due date: the first commit's item (FormItemContent mode 3), cost and profit for [canManage].
        FormItemContent(3, job, canManage)(this)
        if (job.photoPaths.isNotEmpty()) {
            // The count row comes before the thumbnails; each thumbnail is a 64dp clipped image.
            LabeledValue("Fotoğraf", "${job.photoPaths.size}")
            // A photo opens the viewer on it (ServiceJobDialog's PhotoViewerDialog).
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The index only feeds the accessibility text, numbered from one, so the first
                // photo is announced as photo 1.
                job.photoPaths.forEachIndexed { i, path ->
                    RemoteImage(path, Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)).clickable { viewingPhoto.value = path }
                        .semantics { contentDescription = "Fotoğraf ${i + 1}" })
                }
            }
        }
        DeliveredPanel(job)
    }
}
