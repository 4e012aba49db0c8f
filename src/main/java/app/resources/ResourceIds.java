/*
 * Exposes the R.id.container view id as a single int constant.
 */
package app.resources;

import ru.rallevel.eda.R;

public abstract class ResourceIds {
   public static final int resourceId = R.id.container;
}
