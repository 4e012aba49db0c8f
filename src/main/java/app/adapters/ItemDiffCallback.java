/*
 * Tells DiffUtil how an old and a new list of mixed row types relate, so a RecyclerView updates
 * only the rows that changed. DiffUtil first asks areItemsTheSame, answered by itemsEqual, to pair
 * rows that stand for the same entity. For each paired row it then asks areContentsTheSame,
 * answered by contentsEqual, to decide whether the row must be redrawn. Both checks branch on row
 * type: Company, Dish, CheckoutItem.KitchensItem and CheckoutItem.TitleItem. Any other pair,
 * including rows of different types, falls back to plain equals.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.Dish;

public final class ItemDiffCallback extends DiffUtil.Callback {
    private final List newData;
    private final List oldData;

    /**
     * Takes the new list first and the old list second; swapping the arguments would reverse the
     * reported insertions and removals.
     */
    public ItemDiffCallback(@NotNull List newData, @NotNull List oldData) {
        super();
        Intrinsics.checkNotNullParameter(newData, "newData");
        Intrinsics.checkNotNullParameter(oldData, "oldData");
        this.newData = newData;
        this.oldData = oldData;
    }

    /**
     * Field-by-field comparison, used once two rows are known to be the same entity; any false
     * here makes DiffUtil rebind that row.
     */
    private final boolean contentsEqual(Object oldItem, Object newItem) {
        if ((oldItem instanceof Company) && (newItem instanceof Company)) {
            Company oldCompany = (Company) (oldItem);
            Company newCompany = (Company) (newItem);
            boolean isBlock_ = oldCompany.getBlocked() == newCompany.getBlocked();
            // Flags and counters are compared with ==, while objects such as action, tag, work
            // time and kitchens use the null-safe Intrinsics.areEqual, so two null values count as
            // equal.
            return isBlock_ && oldCompany.getOrdersCount() == newCompany.getOrdersCount() &&
                    oldCompany.getHideTags() == newCompany.getHideTags() &&
                    oldCompany.getCard() == newCompany.getCard() &&
                    oldCompany.getVip() == newCompany.getVip() &&
                    oldCompany.getOffline() == newCompany.getOffline() &&
                    oldCompany.getHasAction() == newCompany.getHasAction() &&
                    Intrinsics.areEqual(oldCompany.getAction(), newCompany.getAction()) &&
                    Intrinsics.areEqual(oldCompany.getTag(), newCompany.getTag()) &&
                    Intrinsics.areEqual(oldCompany.getWorkTime(), newCompany.getWorkTime()) &&
                    Intrinsics.areEqual(oldCompany.getImportantInfo(), newCompany.getImportantInfo()) &&
                    oldCompany.getOrdersCount() == newCompany.getOrdersCount() &&
                    oldCompany.getAvgRate() == newCompany.getAvgRate() &&
                    oldCompany.getRateCount() == newCompany.getRateCount() &&
                    Intrinsics.areEqual(oldCompany.getKitchens(), newCompany.getKitchens()) &&
                    Intrinsics.areEqual(oldCompany.getBackgroundUrl(), newCompany.getBackgroundUrl()) &&
                    Intrinsics.areEqual(oldCompany.getLogo(), newCompany.getLogo()) &&
                    Intrinsics.areEqual(oldCompany.getLogoUrl(), newCompany.getLogoUrl()) &&
                    oldCompany.getHideRate() == newCompany.getHideRate() &&
                    oldCompany.getHideTags() == newCompany.getHideTags();
        } else if (oldItem instanceof Dish && newItem instanceof Dish) {
            Dish oldDish = (Dish) (oldItem);
            Dish newDish = (Dish) (newItem);
            // A dish counts as changed when its name, description, photo, prices, discount, or vip
            // or blocked flag differ.
            return Intrinsics.areEqual(oldDish.getName(),newDish.getName()) &&
                    Intrinsics.areEqual(oldDish.getDescription(),newDish.getDescription()) &&
                    oldDish.getPrice() == newDish.getPrice() &&
                    Intrinsics.areEqual(oldDish.getPhoto(), newDish.getPhoto()) &&
                    Intrinsics.areEqual(oldDish.getPhotoUrl(),newDish.getPhotoUrl()) &&
                    oldDish.getVip() == newDish.getVip() &&
                    oldDish.getBlocked() == newDish.getBlocked() &&
                    oldDish.getHasDiscount() == newDish.getHasDiscount() &&
                    oldDish.getDiscountPrice() == newDish.getDiscountPrice() &&
                    oldDish.getDiscount() == newDish.getDiscount();
        } else if (oldItem instanceof CheckoutItem.KitchensItem && newItem instanceof CheckoutItem.KitchensItem) {
            // Compares the whole kitchens lists with equals, so element order and every element
            // matter.
            return Intrinsics.areEqual(((CheckoutItem.KitchensItem) (oldItem)).getKitchens(), ((CheckoutItem.KitchensItem) (newItem)).getKitchens());
        } else {
            // Title rows compare only their title. Any other pair, such as a Company against a
            // Dish, falls back to equals on the rows themselves.
            return oldItem instanceof CheckoutItem.TitleItem && newItem instanceof CheckoutItem.TitleItem ? Intrinsics.areEqual(((CheckoutItem.TitleItem) (oldItem)).getTitle(), ((CheckoutItem.TitleItem) (newItem)).getTitle()) : Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Decides whether two rows stand for the same entity: by id for companies and dishes, by the
     * rules below for the other row types.
     */
    private final boolean itemsEqual(Object oldItem, Object newItem) {
        if ((oldItem instanceof Company) && (newItem instanceof Company)) {
            Company oldCompany = (Company) (oldItem);
            Company newCompany = (Company) (newItem);
            return oldCompany.getId() == newCompany.getId();
        } else if (oldItem instanceof Dish && newItem instanceof Dish) {
            Dish oldDish = (Dish) (oldItem);
            Dish newDish = (Dish) (newItem);
            return oldDish.getId() == newDish.getId();
        } else if (oldItem instanceof CheckoutItem.KitchensItem && newItem instanceof CheckoutItem.KitchensItem) {
            // Kitchens rows match when their lists have equal size. For example, an old row with 3
            // kitchens and a new row with 3 different kitchens pass here, then contentsEqual
            // reports a change, so the row is rebound instead of removed and reinserted.
            return ((CheckoutItem.KitchensItem) (oldItem)).getKitchens().size() == ((CheckoutItem.KitchensItem) (newItem)).getKitchens().size();
        } else {
            // Title rows match by title text, so an edited title reads as one row removed and
            // another inserted.
            return oldItem instanceof CheckoutItem.TitleItem && newItem instanceof CheckoutItem.TitleItem ? Intrinsics.areEqual(((CheckoutItem.TitleItem) (oldItem)).getTitle(), ((CheckoutItem.TitleItem) (newItem)).getTitle()) : Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Positions index the old and new lists respectively. DiffUtil calls this only for pairs
        // that areItemsTheSame has already matched.
        return this.contentsEqual(this.oldData.get(oldItemPosition), this.newData.get(newItemPosition));
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return this.itemsEqual(this.oldData.get(oldItemPosition), this.newData.get(newItemPosition));
    }

    /**
     * These sizes bound the positions DiffUtil passes to the two comparison methods.
     */
    public int getNewListSize() {
        return this.newData.size();
    }

    public int getOldListSize() {
        return this.oldData.size();
    }
}
