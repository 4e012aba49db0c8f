/*
 * Abstract base for WorkTImeDao that supplies only a static, empty list of required type
 * converters.
 */
package app.company.dao;

import java.util.Collections;
import java.util.List;

import ru.rallevel.eda.model.data.database.dao.WorkTImeDao;

public abstract class WorkTimeDaoBase
  implements WorkTImeDao
{
  public static List getRequiredConverters()
  {
    return Collections.EMPTY_LIST;
  }
}
