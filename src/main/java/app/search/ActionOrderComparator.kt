package app.search

import ru.rallevel.eda.entity.Action

// Sorts actions by descending order value
class ActionOrderComparator : Comparator<Action> {

    override fun compare(o1: Action, o2: Action): Int {

        return compareValues(o2.order, o1.order)
    }
}
