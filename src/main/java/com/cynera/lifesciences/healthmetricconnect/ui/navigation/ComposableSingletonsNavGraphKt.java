/*
 * Holds seven fixed composable lambdas, each created once in a static field and returned through a
 * matching getter on the shared INSTANCE. They supply pieces of the navigation graph: empty slot
 * contents, a close button whose label is another lambda here, a connection issue label and the
 * home destination that draws HomeMainView. The close button reaches its label through INSTANCE
 * only when it composes, by which time every static field is already set. Every lambda returns
 * Unit; what they draw goes to the Composer passed in.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavBackStackEntry;

import com.cynera.lifesciences.healthmetricconnect.ui.homescreen.MainViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletonsNavGraphKt {
    /**
     * Single shared instance; lambda_4 reads its label lambda through it.
     */
    public static final ComposableSingletonsNavGraphKt INSTANCE = new ComposableSingletonsNavGraphKt();

    // Empty content of an animated visibility block
    public static Function3 lambda_1 = new ComposableLambdaImpl(-98464110, false,
            new Function3<AnimatedVisibilityScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
                    return Unit.INSTANCE;
                }
            });

    /**
     * Emits nothing and only honours the skip request, so it acts as an empty two-argument slot.
     */
    public static Function2 lambda_2 = new ComposableLambdaImpl(-1518471556, false,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    // When the change flags match and the composer is skipping, the rest of the
                    // group is skipped; with no return here, control falls through to the same
                    // empty result either way.
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            });

    // Label of the close button
    public static Function3 lambda_3 = new ComposableLambdaImpl(1641596526, false,
            new Function3<RowScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(RowScope scope, Composer composer, Integer changed) {
                    // Same skip pattern as the two-argument lambdas, but with this lambda's own
                    // mask and expected value for the RowScope signature.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    // Fixed English text passed straight to Label, unlike the update screen label,
                    // which reads its text from resources.
                    LabelKt.Label("Close", composer, 6);
                    return Unit.INSTANCE;
                }
            });

    // Close button that does nothing when clicked
    public static Function2 lambda_4 = new ComposableLambdaImpl(208673406, false,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    // The click handler returns Unit and has no side effects, so tapping this
                    // button changes no state.
                    ButtonKt.Button(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return Unit.INSTANCE;
                        }
                    }, null, false, null, null, null, null, null, null,
                            ComposableSingletonsNavGraphKt.INSTANCE.getLambda_3$app_release(), composer, 805306374, 510);
                    return Unit.INSTANCE;
                }
            });

    /**
     * Title text for a connection problem, built the same way as the close label.
     */
    public static Function2 lambda_5 = new ComposableLambdaImpl(-1075237761, false,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    LabelKt.Label("Connection Issue", composer, 6);
                    return Unit.INSTANCE;
                }
            });

    /**
     * Same empty body as lambda_2, kept as a separate instance.
     */
    public static Function2 lambda_6 = new ComposableLambdaImpl(1935818368, false,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            });

    // Home destination of the navigation graph
    public static Function4 lambda_7 = new ComposableLambdaImpl(378934403, false,
            new Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(AnimatedContentScope composable, NavBackStackEntry it, Composer composer,
                        Integer changed) {
                    // Ignores the scope, the back stack entry and the changed flags, and passes
                    // null as HomeMainView's first argument.
                    MainViewKt.HomeMainView(null, composer, 0, 1);
                    return Unit.INSTANCE;
                }
            });

    /**
     * Each getter returns the same static object on every call, so callers share one lambda per
     * slot.
     */
    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function3 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final Function2 getLambda_5$app_release() {
        return lambda_5;
    }

    public final Function2 getLambda_6$app_release() {
        return lambda_6;
    }

    public final Function4 getLambda_7$app_release() {
        return lambda_7;
    }
}
