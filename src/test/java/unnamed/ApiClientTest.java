/*
 * Calls each remote service through Retrofit against a local HTTP server, checking both the
 * answered bodies and how HTTP errors surface. The SDK is reinitialized before every test, and
 * services are resolved from its ServiceScope. Suspend calls run under runBlocking, with the
 * continuation handed straight to the service method.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mercadopago.sdk.android.analytics.observability.data.remote.service.FrontendMetricService;
import com.mercadopago.sdk.android.checkout.data.remote.service.CardFormService;
import com.mercadopago.sdk.android.checkout.data.remote.service.OrderService;
import com.mercadopago.sdk.android.checkout.data.remote.service.PaymentBrickInitializationService;
import com.mercadopago.sdk.android.coremethods.data.remote.service.CoreMethodsService;
import com.mercadopago.sdk.android.data.remote.service.SdkInitializationService;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiStandInServer server;
    private ServiceScope scope;

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.start("build");
        RestClient.baseUrl = server.baseUrl;
        SdkClient.instance = null;
        SdkClient.Companion.initialize(RuntimeEnvironment.getApplication(), "TEST-public-key");
        // The scope is reached through SdkContext for the application rather than through
        // SdkClient.instance.
        scope = (ServiceScope) ((SdkClient) SdkContext.instance.from(RuntimeEnvironment.getApplication()).container.owner).holder;
    }

    @After
    public void stop() {
        server.stop();
    }

    private <T> T get(Class<T> type) {
        // type.cast makes a wrong binding fail here with ClassCastException instead of later in
        // the test.
        return type.cast(scope.get(TypeRefs.of(type), null, null));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function<Continuation, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (s, c) -> block.apply((Continuation) c));
    }

    @Test
    public void servicesAnswerThroughRetrofit() throws Exception {
        Response<List<Map<?, ?>>> methods = call(c -> get(CoreMethodsService.class).getPaymentMethods(EventClient.PRODUCT_ID, 51234567, c));
        assertEquals("master", methods.body().get(0).get("id"));
        Map<?, ?> site = call(c -> get(SdkInitializationService.class).fetchSiteId(EventClient.PRODUCT_ID, c));
        assertEquals("MLB", site.get("site_id"));
        // CardFormClient wraps the answer in a ResultSuccess whose data holds the parsed JSON map.
        ResultSuccess card = call(c -> get(CardFormClient.class).sendCardToken(new CardBinRequest("41111111", null, EventClient.PRODUCT_ID, null, null, null), c));
        assertEquals("visa", ((Map<?, ?>) ((Map<?, ?>) card.getData()).get("payment_method")).get("id"));
        Response<Map<?, ?>> brick = call(c -> get(PaymentBrickInitializationService.class).fetch("ord-2", "10.50", "cus-1", "c1,c2", EventClient.PRODUCT_ID, c));
        // The comma-separated customer card ids sent to fetch come back as a list in the body.
        assertEquals(List.of("c1", "c2"), brick.body().get("card_ids"));
        TokenRequest request = new TokenRequest("5555555555554444", null, null, 12, 2040, "123", "TEST-public-key", "1.0.2");
        Response<Map<?, ?>> token = call(c -> get(CoreMethodsService.class).createToken(request, EventClient.PRODUCT_ID, null, "1.0.2", c));
        assertEquals(201, token.code());
        // The token id from the previous response feeds order processing, so this step depends on
        // tokenization having succeeded.
        Response<Map<?, ?>> order = call(c -> get(OrderRemoteDataSource.class).service.process("ord-2", "Bearer t", new ProcessRequest((String) token.body().get("id"), 3), c));
        assertEquals("approved", order.body().get("status"));
        // JSON numbers in these maps are parsed as doubles, so 3 installments compare as 3.0.
        assertEquals(3.0, order.body().get("installments"));
        ErrorMetric metric = new ErrorMetric("card_form", "e-1", new FlowInfo("checkout", "sdk"), "1.0.2",
                new ErrorInfo("timeout", "network", true, null, null, "get_card_bin", null), new DeviceContext("15", "wifi"));
        // Error metric reports are answered with 202.
        Response<?> report = call(c -> get(FrontendMetricService.class).report(metric, c));
        assertEquals(202, report.code());
    }

    @Test
    public void httpErrorsBecomeFailures() throws Exception {
        // An unknown bin comes back as a ResultFailure whose error message includes the server's
        // text.
        ResultFailure unknownBin = call(c -> get(CardFormClient.class).sendCardToken(new CardBinRequest("99999999", null, EventClient.PRODUCT_ID, null, null, null), c));
        assertTrue(unknownBin.getError().getMessage(), unknownBin.getError().getMessage().contains("no payment method for bin 99999999"));
        // Services declared to return Response report non-2xx codes through the Response without
        // throwing, and the error body stays readable.
        Response<?> unauthorized = call(c -> get(CardFormService.class).initialization(null, EventClient.PRODUCT_ID, "ord-2", "card", c));
        assertEquals(401, unauthorized.code());
        assertTrue(unauthorized.errorBody().string().contains("unauthorized"));
        Response<?> badToken = call(c -> get(OrderService.class).process("ord-2", "Bearer t", new ProcessRequest("nope", 1), c));
        assertEquals(400, badToken.code());
        try {
            // A service that returns a plain body throws Retrofit's HttpException on a non-2xx
            // code, here 400 for a null product id.
            call(c -> get(SdkInitializationService.class).fetchSiteId(null, c));
            fail("no HttpException");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
    }
}
