/*
 * Static helper that writes a PrefsStore into the appReviewInteractor field of a RateAppDialog.
 */
package app.dialogs;

import dagger.MembersInjector;

import store.PrefsStore;

public abstract class FieldInjector implements MembersInjector<RateAppDialog> {
    public static void injectField(RateAppDialog instance, PrefsStore field) {
        instance.appReviewInteractor = field;
    }
}
