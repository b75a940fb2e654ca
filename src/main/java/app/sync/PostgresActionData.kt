package app.sync

import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.c_2

/**
 * Serializable payload of a Postgres action.
 *
 * @property record The row carried by the action, if any.
 * @property oldRecord The previous state of the row, if any.
 * @property columns The columns of the action.
 * @property commitTimestamp The time at which the action was committed.
 */
@Serializable
internal data class PostgresActionData(
    val record: c_2? = null,
    val oldRecord: c_2? = null,
    val columns: List<String>,
    val commitTimestamp: Timestamp,
)
