/*
 * Carries tab-navigation requests as string screen keys through three RxJava publish subjects
 * (push, reset and change), and exposes each as a filtered stream that drops any key outside the
 * four known tab screens. Callers emit through push, resetTo and goBack, while selectIndex records
 * the current and back tab positions and emits a change when the position differs. The two index
 * fields refer to positions in screenKeys, so they must stay within 0..3. The subjects are hot, so
 * a subscriber misses events emitted before it subscribes.
 */
package ru.rallevel.eda.presentation.global;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenNavigator {

    private final PublishSubject<String> pushSubject;
    private final PublishSubject<String> resetSubject;
    private final PublishSubject<String> changeSubject;
    /**
     * Tab position that goBack re-pushes; only selectIndex sets it, so it is 0 (the company list)
     * until the first change.
     */
    private int backIndex;
    private final Observable<String> pushEvents;
    private final Observable<String> resetEvents;
    private final Observable<String> changeEvents;
    private final List<String> screenKeys;
    /**
     * Position in screenKeys of the selected tab; it starts at 0, so the first tab counts as
     * current before any selectIndex call.
     */
    private int currentIndex;

    public ScreenNavigator() {
        PublishSubject<String> pushSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(pushSubject, "create(...)");
        this.pushSubject = pushSubject;
        PublishSubject<String> resetSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(resetSubject, "create(...)");
        this.resetSubject = resetSubject;
        PublishSubject<String> changeSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(changeSubject, "create(...)");
        this.changeSubject = changeSubject;
        // This order is the index mapping used by selectIndex, goBack and getCurrentScreenKey: 0
        // company list, 1 cart, 2 my orders, 3 profile.
        this.screenKeys = CollectionsKt.listOf(new String[]{"company_list_screen", "cart_screen", "my_orders_screen", "profile_screen"});
        // Only keys of the known tab screens pass through the event streams
        Function1<String, Boolean> function = s -> pushKnown$lambda$0(this, s);
        Observable<String> pushEvents = this.pushSubject;
        final Function1<String, Boolean> function2 = function;
        // The filter sits on the exposed stream, not on emission, so an unknown key such as
        // "settings" passed to push enters the subject but never reaches subscribers.
        Observable<String> filter = pushEvents.filter(p0 -> acceptPush$lambda$1(function2, p0));
        Intrinsics.checkNotNullExpressionValue(filter, "filter(...)");
        this.pushEvents = filter;
        Function1<String, Boolean> function3 = s -> resetKnown$lambda$2(this, s);
        Observable<String> resetEvents = this.resetSubject;
        Function1<String, Boolean> function4 = function3;
        Observable<String> filter2 = resetEvents.filter(p0 -> acceptReset$lambda$3(function4, p0));
        Intrinsics.checkNotNullExpressionValue(filter2, "filter(...)");
        this.resetEvents = filter2;
        Function1<String, Boolean> function5 = s -> changeKnown$lambda$4(this, s);
        Observable<String> changeEvents = this.changeSubject;
        Function1<String, Boolean> function6 = function5;
        Observable<String> filter3 = changeEvents.filter(p0 -> acceptChange$lambda$5(function6, p0));
        Intrinsics.checkNotNullExpressionValue(filter3, "filter(...)");
        this.changeEvents = filter3;
    }

    private static final boolean changeKnown$lambda$4(ScreenNavigator screenNavigator, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return screenNavigator.screenKeys.contains(it);
    }

    /**
     * Adapts the Kotlin predicate to RxJava's filter by unboxing its Boolean result; the three
     * stream predicates are the same screenKeys membership check.
     */
    private static final boolean acceptChange$lambda$5(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) function.invoke(p0);
    }

    private static final boolean pushKnown$lambda$0(ScreenNavigator screenNavigator, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return screenNavigator.screenKeys.contains(it);
    }

    private static final boolean acceptPush$lambda$1(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) function.invoke(p0);
    }

    private static final boolean resetKnown$lambda$2(ScreenNavigator screenNavigator, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return screenNavigator.screenKeys.contains(it);
    }

    private static final boolean acceptReset$lambda$3(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) function.invoke(p0);
    }

    /**
     * Looks up the key at currentIndex; an index outside 0..3 stored by selectIndex makes this
     * throw IndexOutOfBoundsException.
     */
    public final String getCurrentScreenKey() {
        return (String) this.screenKeys.get(this.currentIndex);
    }

    public final Observable<String> getChangeEvents() {
        return this.changeEvents;
    }

    public final Observable<String> getPushEvents() {
        return this.pushEvents;
    }

    public final Observable<String> getResetEvents() {
        return this.resetEvents;
    }

    /**
     * Unknown keys are swallowed by the reset stream's filter, so no subscriber hears about them.
     */
    public final void resetTo(String screenKey) {
        Intrinsics.checkNotNullParameter(screenKey, "screenKey");
        this.resetSubject.onNext(screenKey);
    }

    public final void push(String screenKey) {
        Intrinsics.checkNotNullParameter(screenKey, "screenKey");
        this.pushSubject.onNext(screenKey);
    }

    /**
     * Re-pushes the tab at backIndex without touching currentIndex; after selectIndex(2, 0),
     * goBack emits "company_list_screen" while getCurrentScreenKey still returns
     * "my_orders_screen".
     */
    public final void goBack() {
        this.pushSubject.onNext(this.screenKeys.get(this.backIndex));
    }

    /**
     * Both indices change and the new key is emitted only when currentIndex differs; a call with
     * the same currentIndex but a new backIndex is ignored entirely. Out-of-range values are
     * stored before get throws, leaving the navigator holding the bad index.
     */
    public final void selectIndex(int currentIndex, int backIndex) {
        if (currentIndex != this.currentIndex) {
            this.currentIndex = currentIndex;
            this.backIndex = backIndex;
            this.changeSubject.onNext(this.screenKeys.get(currentIndex));
        }
    }
}
