/*
 * Builds one value per call to create, chosen by the selector given at construction. Selectors 0
 * to 2 give serializers for fixed singleton objects, 4 an enum serializer, 13 a view-model
 * initializer factory, 14 built settings, and 15 an HTTP client. That client's first interceptor
 * is fed by a ProviderFactory with selector 16. Selectors 7 and 8 always throw, and any selector
 * outside 0 to 16 yields a default ThemeTokens set.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;

import okhttp3.OkHttpClient;

import unnamed.ThemeTokens.*;

public final class ProviderFactory implements Producer {
    /**
     * Fixed at construction; create switches on it, so one instance always produces the same kind
     * of value.
     */
    public final int selector;

    public ProviderFactory(int i) {
        this.selector = i;
    }

    @Override
    public final Object create() {
        switch (this.selector) {
            case 0:
                CheckoutFormDestination formDestination = CheckoutFormDestination.INSTANCE;
                // Each serializer gets a fully qualified name string, the singleton it stands for
                // and an empty annotation array.
                Annotation[] formAnnotations = new Annotation[0];
                return new SingletonTypeSerializer("com.mercadopago.sdk.android.checkout.presentation.state.CheckoutDestination.Form", formDestination, formAnnotations);
            case 1:
                Installment installmentDestination = Installment.INSTANCE;
                Annotation[] installmentAnnotations = new Annotation[0];
                return new SingletonTypeSerializer("com.mercadopago.sdk.android.checkout.presentation.state.CheckoutDestination.Installment", installmentDestination, installmentAnnotations);
            case 2:
                CheckoutGraph graph = CheckoutGraph.INSTANCE;
                Annotation[] graphAnnotations = new Annotation[0];
                return new SingletonTypeSerializer("com.mercadopago.sdk.android.checkout.presentation.CheckoutGraph", graph, graphAnnotations);
            case 3:
                // Selectors 3 and 6 differ only in the int passed to SelectorState.
                return new SelectorState(1);
            case 4:
                // The serializer receives every SelectorStyle constant in declaration order.
                SelectorStyle[] values = SelectorStyle.values();
                values.getClass();
                return new EnumTypeSerializer("com.mercadopago.sdk.android.checkout.presentation.state.InstallmentsDisplayType", values);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new SelectorState(0);
            case 7:
                // Signals a required composition-local value that was not provided; create with
                // selector 7 or 8 never returns.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
            case 8:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present".toString());
            case 9:
                // Reads ConfigLocals.current but returns null whatever its value.
                ConfigHolder currentConfig = ConfigLocals.current;
                return null;
            case 10:
                // A new random UUID string on each call, so two calls give different ids.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return new ValueStore();
            case 13:
                // The factory gets one initializer, InitializerLambda(13), registered for
                // ScreenViewModel.
                InitializerFactoryBuilder builder = new InitializerFactoryBuilder(0);
                InitializerLambda initializer = new InitializerLambda(13);
                builder.addInitializer(TypeRefs.of(ScreenViewModel.class), initializer);
                return builder.build();
            case 14:
                SettingsBuilder settingsBuilder = new SettingsBuilder();
                // limit is set to 5 before build; other settings keep the builder's defaults.
                settingsBuilder.limit = 5;
                return settingsBuilder.build();
            case 15:
                {
                    RequestInterceptor extraInterceptor = new RequestInterceptor(3);
                    HttpClientBuilder clientBuilder = new HttpClientBuilder();
                    // The nested factory, when its create runs, returns
                    // InterceptorDefaults.DEFAULT.
                    ProviderFactory providerFactory = new ProviderFactory(16);
                    RequestInterceptor providedInterceptor = new RequestInterceptor(providerFactory);
                    // The interceptor backed by selector 16 is added to the list before
                    // RequestInterceptor(3).
                    ArrayList interceptors = clientBuilder.interceptors;
                    interceptors.add(providedInterceptor);
                    interceptors.add(extraInterceptor);
                    return clientBuilder.build();
                }
            case 16:
                return InterceptorDefaults.DEFAULT;
            default:
                // Every color slot takes the same ColorDefaults.defaultColor, and every padding,
                // margin, corner radius, elevation and border width is 0. All text styles use
                // TextAppearance.DEFAULT. For example, selector 17 or -1 lands here.
                long color = ColorDefaults.defaultColor;
                BaseColors baseColors = new BaseColors(color, color);
                SurfaceColors surfaceColors = new SurfaceColors(color, color, color);
                ContentColors contentColors = new ContentColors(color, color, color, color, color, color, color);
                BorderColors borderColors = new BorderColors(color, color, color, color);
                FeedbackColors feedbackColors = new FeedbackColors(color, color, color, color, color);
                TextColors textColors = new TextColors(color, color, color, color, color, color, color);
                ButtonColors buttonColors = new ButtonColors(color, color, color, color);
                ComponentStateColors componentStateColors = new ComponentStateColors(new StateColors(color, color, color, color, color), new StateColors(color, color, color, color, color), new StateColors(color, color, color, color, color), new StateColors(color, color, color, color, color));
                FormColors formColors = new FormColors(new InputColors(color, color, color), new InputColors(color, color, color), new InputColors(color, color, color), new IconColors(color, color), new ControlColors(color, color, color, color));
                OverlayColors overlayColors = new OverlayColors(color);
                return new ThemeTokens(new ColorTokens(baseColors, surfaceColors, contentColors, borderColors, feedbackColors, textColors, buttonColors, componentStateColors, formColors, overlayColors), new DimensionTokens(new PaddingTokens(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f), new MarginTokens(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)), new ShapeTokens(CornerShapes.rounded(0.0f), CornerShapes.rounded(0.0f), CornerShapes.rounded(0.0f), CornerShapes.rounded(0.0f), CornerShapes.rounded(0.0f), CornerShapes.rounded(0.0f), CornerShapes.rounded(0.0f), CornerShapes.rounded(0.0f)), new ElevationTokens(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f), new BorderWidthTokens(0.0f, 0.0f, 0.0f, 0.0f), new TypographyTokens(new HeadingTokens(new HeadingStyles(TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT), new HeadingStyles(TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT)), new BodyTokens(new BodyStyles(TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT), new BodyStyles(TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT), new BodyStyles(TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT)), new CaptionStyle(TextAppearance.DEFAULT)));
        }
    }
}
