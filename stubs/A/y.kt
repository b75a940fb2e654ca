// Stand-in: A.y is CameraX's CameraX instance (Google-only) under a short name. The camera is a
// device that is not here: the instance only keeps its context.
package A

import android.content.Context

class y(@JvmField val context: Context)
