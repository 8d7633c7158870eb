/*
 * Registers the SDK's data-layer definitions into a DiModule, and also serves as the definition
 * body for three of them. invoke adds one root-scope definition per type. Every definition is a
 * singleton except the SHA-256 digest, which is a factory. Entries built with ModuleSetup resolve
 * their own dependencies from the ServiceScope at create time. So the REST client comes from
 * RestClientProvider, and each Retrofit service comes from that one RestClient.
 */
package unnamed;

import com.mercadopago.sdk.android.analytics.data.remote.service.AnalyticsService;
import com.mercadopago.sdk.android.analytics.observability.data.remote.service.FrontendMetricService;
import com.mercadopago.sdk.android.checkout.data.remote.service.CardFormService;
import com.mercadopago.sdk.android.checkout.data.remote.service.OrderService;
import com.mercadopago.sdk.android.checkout.data.remote.service.PaymentBrickInitializationService;
import com.mercadopago.sdk.android.coremethods.data.remote.service.CoreMethodsService;
import com.mercadopago.sdk.android.data.remote.service.SdkInitializationService;

import java.security.MessageDigest;

/**
 * The SDK's data definitions: JSON, stores, the REST client and its services, data sources and
 * repositories. As a definition body, it builds the REST client (kind 0), a service of the REST
 * client (kind 1) or the event client (kind 2).
 */
public final class ModuleSetup implements Factory {
    public final int kind;
    public final Class<?> service;

    public ModuleSetup(int kind) {
        this(kind, null);
    }

    public ModuleSetup(int kind, Class<?> service) {
        this.kind = kind;
        this.service = service;
    }

    public void invoke(DiModule module) {
        single(module, JsonFormat.class, null, new DependencyFactory(23, (byte) 0));
        // A new digest for every lookup, since a digest keeps state between calls.
        module.add(new FactoryProvider(new Definition(Scopes.root, TypeRefs.of(MessageDigest.class), new NamedQualifier("MESSAGE_DIGEST_SHA_256"), new DependencyFactory(20, (byte) 0), DefinitionKind.Factory)));
        // Two PreferenceStore singletons share one type, so only their named qualifiers tell them
        // apart; a lookup must pass the matching qualifier.
        single(module, PreferenceStore.class, new NamedQualifier("SDK_INITIALIZER_DEFAULT_DATA_STORE"), new DependencyFactory(21, (byte) 0));
        single(module, PreferenceStore.class, new NamedQualifier("ANALYTICS_DATA_STORE"), new DependencyFactory(22, (byte) 0));
        single(module, InitializationStore.class, null, new DependencyFactory(16, (byte) 0));
        single(module, SessionStore.class, null, new DependencyFactory(19, (byte) 0));
        single(module, RestClientProvider.class, null, new DependencyFactory(28, (byte) 0));
        // Kind 0 makes the RestClient singleton the one held by RestClientProvider's lazy client,
        // so both hand out the same instance.
        single(module, RestClient.class, null, new ModuleSetup(0));
        single(module, CoreMethodsService.class, null, new DependencyFactory(26, (byte) 0));
        single(module, CardFormService.class, null, new DependencyFactory(29, (byte) 0));
        // Kind 1 with the service interface: each of these four services is created by the single
        // RestClient, so all share its base URL, OkHttp client and Gson converter.
        single(module, OrderService.class, null, new ModuleSetup(1, OrderService.class));
        single(module, AnalyticsService.class, null, new ModuleSetup(1, AnalyticsService.class));
        single(module, FrontendMetricService.class, null, new ModuleSetup(1, FrontendMetricService.class));
        single(module, PaymentBrickInitializationService.class, null, new ModuleSetup(1, PaymentBrickInitializationService.class));
        single(module, CardFormClient.class, null, new DependencyFactory(8, (byte) 0));
        single(module, CardFormRepository.class, null, new DependencyFactory(9, (byte) 0));
        single(module, CardFormInteractor.class, null, new DependencyFactory(10, (byte) 0));
        single(module, OrderRemoteDataSource.class, null, new DependencyFactory(11, (byte) 0));
        single(module, OrderRepository.class, null, new DependencyFactory(12, (byte) 0));
        single(module, CoreServiceHolder.class, null, new DependencyFactory(15, (byte) 0));
        single(module, IndexedFunction.class, null, new DependencyFactory(18, (byte) 0));
    }

    @Override
    public Object create(Object scope, Object parameters) {
        ServiceScope serviceScope = (ServiceScope) scope;
        // kind is fixed at construction and picks what to build; service matters only for kind 1.
        switch (kind) {
            case 0:
                return ((RestClientProvider) serviceScope.get(TypeRefs.of(RestClientProvider.class), null, null)).client.getValue();
            case 1:
                return ((RestClient) serviceScope.get(TypeRefs.of(RestClient.class), null, null)).create(service);
            default:
                // Every kind other than 0 and 1 lands here and builds an EventClient around the
                // SdkInitializationService taken from the scope.
                return new EventClient((SdkInitializationService) serviceScope.get(TypeRefs.of(SdkInitializationService.class), null, null));
        }
    }

    /**
     * Wraps a type, an optional qualifier and a body into a root-scope singleton definition; a
     * null qualifier registers the type without a qualifier.
     */
    static void single(DiModule module, Class<?> type, NamedQualifier qualifier, Factory body) {
        module.add(new SingletonFactory(new Definition(Scopes.root, TypeRefs.of(type), qualifier, body, DefinitionKind.Singleton)));
    }
}
