/*
 * Builds objects on demand for a dependency-injection style container, running one of many bodies
 * in create chosen by the kind fixed at construction. Most bodies treat the first argument as a
 * ServiceScope, resolve their dependencies by type (and sometimes by a NamedQualifier), and wrap
 * them into clients, repositories, presenters or stores. Other bodies fold execution-context
 * elements, build settings or a JSON format, render screen content, or save a navigation
 * controller's state into a Bundle. Callers must pass arguments whose runtime types match the
 * kind, since every body casts them directly. Any throwable, checked or not, leaves create
 * unwrapped through rethrow.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.mercadopago.sdk.android.analytics.data.remote.service.AnalyticsService;
import com.mercadopago.sdk.android.checkout.data.remote.service.CardFormService;
import com.mercadopago.sdk.android.checkout.data.remote.service.OrderService;
import com.mercadopago.sdk.android.coremethods.data.remote.service.CoreMethodsService;
import com.mercadopago.sdk.android.data.remote.service.SdkInitializationService;

import java.security.MessageDigest;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;

/**
 * Apart from kind an instance holds no state, so one instance per kind can serve repeated calls;
 * most kinds return a newly built object on each call.
 */
public final class DependencyFactory implements Factory {
    // Selects which body create runs
    public final int kind;

    // Always uses body 24, whatever the argument
    public DependencyFactory(int ignored) {
        // The int argument is not read.
        kind = 24;
    }

    /**
     * Both arguments are typed Object and cast per kind, so a mismatched argument surfaces as a
     * ClassCastException, which the catch below rethrows as is.
     */
    @Override
    public Object create(Object first, Object second) {
        // Wrapping every body lets checked exceptions, such as the one getInstance declares in
        // kind 20, escape without a throws clause.
        try {
            switch (this.kind) {
                case 0: {
                    String joined = (String) first;
                    ContextElement element = (ContextElement) second;
                    // Joins element descriptions with a comma and a space: starting from "" with
                    // element A gives A's text, then "A" with B gives "A, B".
                    return joined.length() == 0 ? element.toString() : joined + ", " + element;
                }
                case 1: {
                    ExecutionContext accumulated = (ExecutionContext) first;
                    ContextElement element = (ContextElement) second;
                    // The element alone is the result whenever nothing else is left once its key
                    // is removed.
                    ExecutionContext result = element;
                    // Removing the element's key first means an element whose key is already
                    // present replaces the old one instead of being stored twice.
                    ExecutionContext remaining = accumulated.minusKey(element.getKey());
                    EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                    if (remaining != empty) {
                        InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                        ContextInterceptor interceptor = (ContextInterceptor) remaining.get(interceptorKey);
                        if (interceptor == null) {
                            // With no interceptor present, the new element is paired with
                            // everything that remains.
                            result = new CombinedExecutionContext(element, remaining);
                        } else {
                            // Keep the interceptor outermost so it is found fast
                            ExecutionContext rest = remaining.minusKey(interceptorKey);
                            if (rest == empty) {
                                result = new CombinedExecutionContext(interceptor, result);
                            } else {
                                CombinedExecutionContext inner = new CombinedExecutionContext(element, rest);
                                result = new CombinedExecutionContext(interceptor, inner);
                            }
                        }
                    }
                    return result;
                }
                // Kinds 2 and 3 run the same body: adding an element to a context through its
                // plus.
                case 2: {
                    return ((ExecutionContext) first).plus((ContextElement) second);
                }
                case 3: {
                    return ((ExecutionContext) first).plus((ContextElement) second);
                }
                case 4: {
                    // Only the cast happens here; a non-Boolean first argument throws, while null
                    // passes through.
                    return (Boolean) first;
                }
                case 5: {
                    FactoryParameters parameters = (FactoryParameters) second;
                    // Reads positional parameters 0 to 3, each with the type it is expected to
                    // have.
                    SessionSource source = (SessionSource) parameters.elementAt(0, TypeRefs.of(SessionSource.class));
                    SessionListener listener = (SessionListener) parameters.elementAt(1, TypeRefs.of(SessionListener.class));
                    String primaryText = (String) parameters.elementAt(2, TypeRefs.of(String.class));
                    String secondaryText = null;
                    Object rawSecondary = parameters.elementAt(3, TypeRefs.of(String.class));
                    // The fourth parameter is used only when it is actually a String; null or any
                    // other value leaves it unset.
                    if (rawSecondary instanceof String) {
                        secondaryText = (String) rawSecondary;
                    }
                    // A missing secondary text becomes the empty string, so SessionComponent never
                    // receives null for it.
                    return new SessionComponent(source, listener, primaryText, secondaryText != null ? secondaryText : "");
                }
                case 6: {
                    // Fills in the style and theme mode on a fresh settings object; other fields
                    // keep whatever CheckoutSettings sets itself.
                    CheckoutSettings settings = new CheckoutSettings();
                    settings.style = CheckoutStyles.standard;
                    settings.themeMode = ThemeMode.System;
                    return settings;
                }
                case 7: {
                    ServiceScope scope = (ServiceScope) first;
                    // The third argument of scope.get is a qualifier; null asks for the unnamed
                    // binding of that type.
                    Context context = (Context) scope.get(TypeRefs.of(Context.class), null, null);
                    // The mode is 0 while SdkClient.instance is null, and 2 otherwise.
                    int environmentMode = SdkClient.instance == null ? 0 : 2;
                    return new DeviceEnvironment(context, environmentMode);
                }
                case 8: {
                    ServiceScope scope = (ServiceScope) first;
                    // Kinds 8 to 10 form a chain: the card form service feeds CardFormClient,
                    // which feeds CardFormRepository, which feeds CardFormInteractor, each
                    // resolved from the scope, so each of them needs the previous one bound.
                    CardFormService service = (CardFormService) scope.get(TypeRefs.of(CardFormService.class), null, null);
                    return new CardFormClient(service);
                }
                case 9: {
                    ServiceScope scope = (ServiceScope) first;
                    CardFormClient dataSource = (CardFormClient) scope.get(TypeRefs.of(CardFormClient.class), null, null);
                    return new CardFormRepository(dataSource);
                }
                case 10: {
                    ServiceScope scope = (ServiceScope) first;
                    CardFormRepository repository = (CardFormRepository) scope.get(TypeRefs.of(CardFormRepository.class), null, null);
                    return new CardFormInteractor(repository);
                }
                case 11: {
                    ServiceScope scope = (ServiceScope) first;
                    // Kinds 11 and 12 chain the same way: OrderService to OrderRemoteDataSource to
                    // OrderRepository.
                    OrderService service = (OrderService) scope.get(TypeRefs.of(OrderService.class), null, null);
                    return new OrderRemoteDataSource(service);
                }
                case 12: {
                    ServiceScope scope = (ServiceScope) first;
                    OrderRemoteDataSource dataSource = (OrderRemoteDataSource) scope.get(TypeRefs.of(OrderRemoteDataSource.class), null, null);
                    return new OrderRepository(dataSource);
                }
                case 13: {
                    ServiceScope scope = (ServiceScope) first;
                    DeviceEnvironment environment = (DeviceEnvironment) scope.get(TypeRefs.of(DeviceEnvironment.class), null, null);
                    return new DeviceInfoReader(environment);
                }
                case 14: {
                    ServiceScope scope = (ServiceScope) first;
                    FactoryParameters parameters = (FactoryParameters) second;
                    // Only the first positional parameter is read as the input; the rest comes
                    // from the scope.
                    CheckoutInput input = (CheckoutInput) parameters.elementAt(0, TypeRefs.of(CheckoutInput.class));
                    CardFormRepository repository = (CardFormRepository) scope.get(TypeRefs.of(CardFormRepository.class), null, null);
                    // The repository is passed through IndexedFunction, and the number is handed
                    // on unchanged.
                    IndexedFunction repositoryFunction = new IndexedFunction(25, repository);
                    CardFormInteractor interactor = (CardFormInteractor) scope.get(TypeRefs.of(CardFormInteractor.class), null, null);
                    IndexedCallback callback = new IndexedCallback(27);
                    OrderRepository orderRepository = (OrderRepository) scope.get(TypeRefs.of(OrderRepository.class), null, null);
                    // The presenter receives the order repository through OrderRepositoryAdapter,
                    // not directly.
                    OrderRepositoryAdapter orderAdapter = new OrderRepositoryAdapter(orderRepository);
                    DeviceInfoReader deviceInfo = (DeviceInfoReader) scope.get(TypeRefs.of(DeviceInfoReader.class), null, null);
                    // Arguments go in the order input, interactor, wrapped repository, callback,
                    // order adapter, device info.
                    return new CheckoutPresenter(input, interactor, repositoryFunction, callback, orderAdapter, deviceInfo);
                }
                case 15: {
                    ServiceScope scope = (ServiceScope) first;
                    CoreMethodsService service = (CoreMethodsService) scope.get(TypeRefs.of(CoreMethodsService.class), null, null);
                    return new CoreServiceHolder(service);
                }
                case 16: {
                    ServiceScope scope = (ServiceScope) first;
                    NamedQualifier storeName = new NamedQualifier("SDK_INITIALIZER_DEFAULT_DATA_STORE");
                    // Both lookups are qualified by name, which keeps this store apart from the
                    // one kind 19 resolves under a different name.
                    PreferenceStore store = (PreferenceStore) scope.get(TypeRefs.of(PreferenceStore.class), null, storeName);
                    NamedQualifier digestName = new NamedQualifier("MESSAGE_DIGEST_SHA_256");
                    MessageDigest digest = (MessageDigest) scope.get(TypeRefs.of(MessageDigest.class), null, digestName);
                    return new InitializationStore(store, digest);
                }
                case 17: {
                    ServiceScope scope = (ServiceScope) first;
                    AnalyticsService service = (AnalyticsService) scope.get(TypeRefs.of(AnalyticsService.class), null, null);
                    // The Application comes from ScopeExtensions, not from a typed scope.get
                    // lookup.
                    Application application = ScopeExtensions.application(scope);
                    JsonFormat json = (JsonFormat) scope.get(TypeRefs.of(JsonFormat.class), null, null);
                    return new AnalyticsReporter(service, application, json);
                }
                case 18: {
                    ServiceScope scope = (ServiceScope) first;
                    SdkInitializationService service = (SdkInitializationService) scope.get(TypeRefs.of(SdkInitializationService.class), null, null);
                    // Returns the service wrapped in IndexedFunction with the number 0, not a
                    // dedicated class.
                    return new IndexedFunction(0, service);
                }
                case 19: {
                    ServiceScope scope = (ServiceScope) first;
                    NamedQualifier storeName = new NamedQualifier("ANALYTICS_DATA_STORE");
                    PreferenceStore store = (PreferenceStore) scope.get(TypeRefs.of(PreferenceStore.class), null, storeName);
                    JsonFormat json = (JsonFormat) scope.get(TypeRefs.of(JsonFormat.class), null, null);
                    return new SessionStore(store, json);
                }
                case 20: {
                    // A new MessageDigest is created on each call; a missing algorithm would throw
                    // a checked exception that the outer catch rethrows.
                    return MessageDigest.getInstance("SHA-256");
                }
                case 21: {
                    ServiceScope scope = (ServiceScope) first;
                    Application application = ScopeExtensions.application(scope);
                    // Reads the data store through the holder's property delegate, with the
                    // application as receiver and the first entry of properties; kind 22 does the
                    // same with another holder.
                    return MainDataStoreHolder.delegate.getValue(application, MainDataStoreHolder.properties[0]);
                }
                case 22: {
                    ServiceScope scope = (ServiceScope) first;
                    Application application = ScopeExtensions.application(scope);
                    return SecondaryDataStoreHolder.delegate.getValue(application, SecondaryDataStoreHolder.properties[0]);
                }
                case 23: {
                    JsonFormatBuilder builder = new JsonFormatBuilder();
                    // Both flags are set on the builder before build, so the resulting format
                    // carries them.
                    builder.ignoreUnknownKeys = true;
                    builder.coerceInputValues = true;
                    return builder.build();
                }
                case 24: {
                    UiComposer composer = (UiComposer) first;
                    // Renders the screen content with the composer passed as first argument and
                    // returns Unit, as a composable lambda body must.
                    ScreenContent.render(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
                case 25: {
                    // Saves the navigation controller state into a bundle, or null when there is nothing to save
                    NavHostHandle controller = (NavHostHandle) second;
                    // Reads the back stack states, the back queue and the
                    // destination-to-back-stack map from the controller's core.
                    NavControllerCore core = controller.impl;
                    LinkedHashMap backStackStates = core.backStackStates;
                    ArrayDeque backQueue = core.backQueue;
                    LinkedHashMap backStackMap = core.backStackMap;
                    ArrayList navigatorNames = new ArrayList<>();
                    // This bundle is created up front but only attached to the result when
                    // navigator names exist.
                    Bundle navigatorState = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                    for (Map.Entry entry : (Set<Map.Entry>) MapUtils.toMap(core.navigatorProvider.navigators).entrySet()) {
                        // Navigators contribute no saved state here
                        ((NavigatorBase) entry.getValue()).getClass();
                    }
                    // The result bundle stays null until some section has data; each section below
                    // creates it on demand, so the method returns null when there is nothing to
                    // save.
                    Bundle state = null;
                    if (!navigatorNames.isEmpty()) {
                        state = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                        BundleWriter.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
                        state.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                    }
                    if (!backQueue.isEmpty()) {
                        if (state == null) {
                            state = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                        }
                        // Each back-queue entry becomes one bundle holding its id, destination id,
                        // arguments and saved state, in queue order.
                        ArrayList backStack = new ArrayList<>();
                        for (NavEntry entry : (Iterable<NavEntry>) backQueue) {
                            int destinationId = entry.destination.impl.id;
                            String entryId = entry.id;
                            NavEntryCore entryCore = entry.core;
                            Bundle args = entryCore.getArguments();
                            Bundle savedState = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                            // The entry's saved-state controller writes into a fresh bundle, which
                            // is then nested in the entry's bundle.
                            entryCore.savedStateController.performSave(savedState);
                            Bundle entryState = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                            entryState.putString("nav-entry-state:id", entryId);
                            entryState.putInt("nav-entry-state:destination-id", destinationId);
                            // Missing arguments are stored as an empty bundle, so the args key is
                            // always present in each entry state.
                            if (args == null) {
                                args = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                            }
                            entryState.putBundle("nav-entry-state:args", args);
                            entryState.putBundle("nav-entry-state:saved-state", savedState);
                            backStack.add(entryState);
                        }
                        state.putParcelableArrayList("android-support-nav:controller:backStack", backStack);
                    }
                    if (!backStackMap.isEmpty()) {
                        if (state == null) {
                            state = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                        }
                        // Destination ids and back stack ids form two parallel lists that share
                        // one index, filled in the LinkedHashMap's insertion order.
                        int[] destinationIds = new int[backStackMap.size()];
                        ArrayList backStackIds = new ArrayList<>();
                        int index = 0;
                        for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                            int destinationId = ((Number) entry.getKey()).intValue();
                            String backStackId = (String) entry.getValue();
                            destinationIds[index] = destinationId;
                            // A null back stack id is stored as the empty string, so the string
                            // list holds no null.
                            if (backStackId == null) {
                                backStackId = "";
                            }
                            backStackIds.add(backStackId);
                            index++;
                        }
                        state.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                        BundleWriter.putStringList(state, "android-support-nav:controller:backStackIds", backStackIds);
                    }
                    if (!backStackStates.isEmpty()) {
                        if (state == null) {
                            state = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                        }
                        ArrayList stateIds = new ArrayList<>();
                        // Each saved back stack gets its own list under a key built from its id,
                        // for example id "x" is stored under the backStackStates key followed by
                        // ":x".
                        for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                            String stateId = (String) entry.getKey();
                            AbstractList savedEntries = (ArrayDeque) entry.getValue();
                            stateIds.add(stateId);
                            ArrayList entryStates = new ArrayList<>();
                            for (SavedNavEntry savedEntry : (AbstractList<SavedNavEntry>) savedEntries) {
                                SavedEntryData data = savedEntry.data;
                                Bundle entryState = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                                String entryId = data.id;
                                entryState.putString("nav-entry-state:id", entryId);
                                entryState.putInt("nav-entry-state:destination-id", data.destinationId);
                                Bundle args = data.args;
                                if (args == null) {
                                    args = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                                }
                                entryState.putBundle("nav-entry-state:args", args);
                                Bundle savedState = data.savedState;
                                // Unlike args, the saved state is stored as given, with no
                                // empty-bundle fallback.
                                entryState.putBundle("nav-entry-state:saved-state", savedState);
                                entryStates.add(entryState);
                            }
                            state.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stateId, entryStates);
                        }
                        // The list of ids is written after the per-id lists, so a reader can find
                        // each keyed list from these ids.
                        BundleWriter.putStringList(state, "android-support-nav:controller:backStackStates", stateIds);
                    }
                    // The flag is written only when true; an absent key therefore means it was
                    // false.
                    if (controller.deepLinkHandled) {
                        if (state == null) {
                            state = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                        }
                        state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled);
                    }
                    // Null when the back queue, both maps and the navigator names are all empty
                    // and no deep link was handled.
                    return state;
                }
                case 26: {
                    ServiceScope scope = (ServiceScope) first;
                    // Builds the service interface from the RestClient bound in the scope; kind 27
                    // does the same for another interface.
                    return (CoreMethodsService) ((RestClient) scope.get(TypeRefs.of(RestClient.class), null, null))
                            .create(CoreMethodsService.class);
                }
                case 27: {
                    ServiceScope scope = (ServiceScope) first;
                    return (SdkInitializationService) ((RestClient) scope.get(TypeRefs.of(RestClient.class), null, null))
                            .create(SdkInitializationService.class);
                }
                case 28: {
                    // Each call builds a new provider; nothing is cached here.
                    return new RestClientProvider();
                }
                // Any kind outside 0 to 28, including negatives, runs this body.
                default: {
                    ServiceScope scope = (ServiceScope) first;
                    // Unlike kinds 26 and 27, the client is read from the provider's client field
                    // through getValue, not resolved as a RestClient binding.
                    Object client = ((RestClientProvider) scope.get(TypeRefs.of(RestClientProvider.class), null, null)).client.getValue();
                    return (CardFormService) ((RestClient) client).create(CardFormService.class);
                }
            }
        } catch (Throwable t) { throw rethrow(t); }
    }

    /**
     * The marker byte is not read; it only separates this constructor from the one-argument one,
     * so that kind is taken as given.
     */
    public DependencyFactory(int kind, byte marker) {
        this.kind = kind;
    }

    /**
     * Since T is erased, the cast does no check, so any throwable, checked or not, propagates
     * unchanged; callers write throw rethrow(t) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc) throws T {
        throw (T) exc;
    }
}
