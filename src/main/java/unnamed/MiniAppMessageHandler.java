/*
 * Handles named method calls for the main activity in one of two modes fixed at construction. Mode
 * 0 answers only "cardPayment": it checks the order data, prepares the payment client and launches
 * the checkout screen. Every other mode answers only "install": it validates the update metadata,
 * then either opens the install-permission settings or runs an InstallUpdateTask. Calls with any
 * other name get notImplemented.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import br.net.beldavel.mercado_cliente.MainActivity;

import com.mercadopago.sdk.android.checkout.presentation.CheckoutActivity;

import java.util.regex.Pattern;

public final class MiniAppMessageHandler implements CallHandler {
    public final int mode;
    public final MainActivity activity;

    public MiniAppMessageHandler(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public void onMethodCall(final FlutterBridge call, final CallResult result) {
        switch (this.mode) {
            case 0: {
                final MainActivity mainActivity = this.activity;
                int i = MainActivity.DEFAULT_MODE;
                if (!((String) call.primary).equals("cardPayment")) {
                    result.notImplemented();
                } else {
                    String orderId = (String) call.getValue2("orderId");
                    String clientToken = (String) call.getValue2("clientToken");
                    String publicKey = (String) call.getValue2("publicKey");
                    // All three values must be present and non-blank; otherwise the call gets the
                    // invalid_payment error and no checkout starts.
                    if (orderId != null && !StringChecks.isBlank(orderId) && clientToken != null && !StringChecks.isBlank(clientToken) && publicKey != null && !StringChecks.isBlank(publicKey)) {
                        try {
                            FontLoader initializer = SdkClient.Companion;
                            // If a client already exists, only its endpoint is reset, and only
                            // when the stored key differs from publicKey; if none exists, one is
                            // initialized on the application.
                            if (SdkClient.instance != null) {
                                SdkClient current = SdkClient.instance;
                                if (!ObjectEquality.areEqual(current != null ? (String) current.key : null, publicKey) || (SdkClient.instance != null ? 2 : 0) != 2) {
                                    initializer.setEndpoint(publicKey);
                                }
                            } else {
                                Application application = mainActivity.getApplication();
                                initializer.initialize(application, publicKey);
                            }
                            PaymentFlowConfig flowConfig = new PaymentFlowConfig(new OrderData(orderId, clientToken));
                            CheckoutStyle style = CheckoutStyles.standard;
                            NoItemsList emptyItems = NoItemsList.instance;
                            CheckoutConfiguration configuration = new CheckoutConfiguration(flowConfig, emptyItems);
                            CallbackAdapter callback = new CallbackAdapter(8, result);
                            ThemeMode themeMode = ThemeMode.System;
                            // The adapter wrapping this call's result is put in a static slot
                            // before the checkout activity starts.
                            CheckoutCallbacks.onResult = callback;
                            // Theme mode and style are written onto the CheckoutSettings taken
                            // from the activity's service container before launch.
                            CheckoutSettings settings = (CheckoutSettings) ((ServiceScope) SdkContext.instance.from(mainActivity).container.owner.holder).get(TypeRefs.of(CheckoutSettings.class), null, null);
                            settings.themeMode = themeMode;
                            settings.style = style;
                            Intent intent = new Intent(mainActivity, CheckoutActivity.class);
                            intent.putExtra("extra_configuration", configuration);
                            mainActivity.startActivity(intent);
                        } catch (Exception e) {
                            result.error("checkout", "Não foi possível abrir o pagamento com cartão.", null);
                        }
                    } else {
                        result.error("invalid_payment", "Dados do pagamento indisponíveis.", null);
                    }
                }
                return;
            }
            default: {
                final MainActivity mainActivity = this.activity;
                int i = MainActivity.DEFAULT_MODE;
                if (!((String) call.primary).equals("install")) {
                    result.notImplemented();
                } else {
                    String sha256 = (String) call.getValue2("sha256");
                    // Missing arguments default to an empty hash and a size and version of zero,
                    // which the checks below reject.
                    final String hash = sha256 == null ? "" : sha256;
                    Number number = (Number) call.getValue2("size");
                    final long size = number == null ? 0L : number.longValue();
                    Number number2 = (Number) call.getValue2("versionCode");
                    final long versionCode = number2 == null ? 0L : number2.longValue();
                    Pattern pattern = Pattern.compile("^[a-f0-9]{64}$");
                    // The hash must be exactly 64 lowercase hex characters, size must be from 1 to
                    // 500000000 and the version must be above 0; for example, size 500000001 gives
                    // invalid_metadata.
                    if (pattern.matcher(hash).matches() && 1L <= size && size < 500000001L && versionCode > 0L) {
                        // On Android O and later, if install requests are not allowed, this
                        // package's unknown-sources settings page opens and the call answers
                        // permission_required without installing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mainActivity.getPackageManager().canRequestPackageInstalls()) {
                            try {
                                mainActivity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + mainActivity.getPackageName())));
                                result.success("permission_required");
                            } catch (Exception e) {
                                result.error("settings", "Não foi possível abrir as configurações de instalação.", null);
                            }
                        } else {
                            // The install task receives the result and is handed to the activity's
                            // executor, so the answer comes from that task.
                            mainActivity.executor.execute(new InstallUpdateTask(mainActivity, size, hash, versionCode, result));
                        }
                    } else {
                        result.error("invalid_metadata", "Informações da atualização inválidas.", null);
                    }
                }
                return;
            }
        }
    }
}
