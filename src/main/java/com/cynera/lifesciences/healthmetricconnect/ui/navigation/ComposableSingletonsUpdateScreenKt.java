/*
 * Provides one cached composable lambda, the label for the forced update button, stored in a
 * static field and returned through a getter on the shared INSTANCE. The label text is read from
 * the app's string resources each time it composes, so it follows the current configuration, such
 * as the locale.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.cynera.lifesciences.healthmetricconnect.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonsUpdateScreenKt {
    public static final ComposableSingletonsUpdateScreenKt INSTANCE = new ComposableSingletonsUpdateScreenKt();

    // Label of the forced update button
    public static Function3 lambda_1 = new ComposableLambdaImpl(-211581746, false,
            new Function3<RowScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(RowScope $this$Button, Composer composer, Integer changed) {
                    // Skips the body when the change flags match and the composer is already
                    // skipping, leaving the label drawn earlier in place.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    // Reading the configuration makes the label recompose on configuration changes
                    composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                    // The string is looked up through the current LocalContext on each composition
                    // rather than cached, so the text matches the active configuration.
                    LabelKt.Label(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())
                            .getResources().getString(R.string.forced_update_button_text), composer, 0);
                    return Unit.INSTANCE;
                }
            });

    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }
}
