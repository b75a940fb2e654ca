package app.repair

import androidx.compose.foundation.layout.Arrangement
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
import app.tone.StatusTone
import app.ui.DateLabels
import app.ui.LabeledValue
import app.ui.StatusText
import pro.elde.app.features.service.ServiceJob

@Composable
private fun ColumnScope.DeliveredPanel(job: ServiceJob) {
    // An external job falls back to a generic label when no vendor name is recorded.
    val location = if (job.getStatusKind() == VendorKind.EXTERNAL) {
        job.vendor ?: "Dış servis"
    } else {
        "Kendi servisimizde"
    }
    LabeledValue("Nerede", location)
    val intakeAt = job.receivedAt
    LabeledValue(
        "Kabul",
        "${DateLabels.formatRelativeDay(intakeAt)} ${DateLabels.formatTime(intakeAt)}",
    )
    val note = job.createdByName
    // The "Kabul eden" row is left out when no creator name is recorded.
    if (note != null) {
        LabeledValue("Kabul eden", note)
    }
    val finishedAt = job.deliveredAt
    if (finishedAt != null) {
        // One delivery timestamp is used for both outcomes; only the label changes for a returned
        // job.
        LabeledValue(
            if (job.status == ServiceJobStatus.RETURNED) "Geri verildi" else "Teslim",
            "${DateLabels.formatRelativeDay(finishedAt)} ${DateLabels.formatTime(finishedAt)}",
        )
    }
}

@Composable
private fun ColumnScope.ServiceJobStatusBadge(job: ServiceJob) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusText(job.status.label, job.status.tone)
        // The overdue badge is shown next to the status, not in place of it.
        if (job.isOverdue()) {
            StatusText("Gecikti", StatusTone.WARNING)
        }
        // The flexible spacer pushes the tracking code to the right edge, whether or not the
        // overdue badge is shown.
        Spacer(Modifier.weight(1f))
        Text(
            "Takip ${job.getTagLabel()}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Text(
        text = job.getLocation(),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
    )
    Text(
        text = job.describeIssues(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The note is shown only when it is not empty and at least one issue is listed; a note with no
    // issues is hidden.
    val issueNote = job.issueNote?.takeIf { it.isNotEmpty() && job.issues.isNotEmpty() }
    if (issueNote != null) {
        Text(
            text = issueNote,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
