/*
 * Hosts the checkout screen in Compose. onCreate installs a dismiss callback, reads the
 * CheckoutConfiguration from the intent, and opens the checkout session. When a session instance
 * exists, it then sends a card-form initialize request describing the purpose, theme, style, card
 * types and order id, and after that it installs the Compose content. onDestroy, while holding
 * CheckoutSession.lock, closes the current session's card form controller and clears the current
 * session. The settings behind viewState are resolved lazily and read only while building that
 * request.
 */
package com.mercadopago.sdk.android.checkout.presentation;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import unnamed.ApiRequest;
import unnamed.CardFormController;
import unnamed.CardFormRequest;
import unnamed.CardSave;
import unnamed.CardType;
import unnamed.CheckoutSettings;
import unnamed.CheckoutStyles;
import unnamed.CheckoutCallback;
import unnamed.CheckoutCallbacks;
import unnamed.CheckoutConfiguration;
import unnamed.CheckoutSession;
import unnamed.Collections;
import unnamed.ComposableLambda;
import unnamed.ComposeActivity;
import unnamed.ComposeDefaults;
import unnamed.ComposeView;
import unnamed.ContentLambda;
import unnamed.Errors;
import unnamed.Exceptions;
import unnamed.IndexChecks;
import unnamed.IntentCompat;
import unnamed.ListFactory;
import unnamed.NoItemsList;
import unnamed.ObjectEquality;
import unnamed.PaymentFlowConfig;
import unnamed.PaymentMethods;
import unnamed.Purpose;
import unnamed.SdkClient;
import unnamed.ServiceScope;
import unnamed.ValueFactory;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.ViewTreeViewModelStoreOwner;
import unnamed.ArrayConversions;

public final class CheckoutActivity extends ComposeActivity {
    public static final int DEFAULT_VALUE = 0;

    public final Lazy viewState;

    public CheckoutActivity() {
        // The scope argument is resolved when the activity is constructed, but ValueFactory only
        // produces the settings on the first getValue(), guarded by synchronization.
        this.viewState = ObjectEquality.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ValueFactory(
                (ServiceScope) CheckoutSession.lock.from(this).container.owner.holder, 0
        ));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        CheckoutConfiguration configuration;
        super.onCreate(bundle);
        // This is a global static hook, so each new CheckoutActivity replaces the previous dismiss
        // callback with one bound to itself.
        CheckoutCallbacks.onDismiss = new CheckoutCallback(3, this);
        // API 33 and later use the IntentCompat lookup, while older versions read the
        // "extra_configuration" extra directly, and either path may yield null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            configuration = (CheckoutConfiguration) IntentCompat.parcelableExtra(
                    getIntent()
            );
        } else {
            configuration = (CheckoutConfiguration) getIntent().getParcelableExtra("extra_configuration");
        }
        // The checkout's session opens here and is cleared in onDestroy.
        CheckoutSession.open(this, configuration);
        // A null configuration passes null raw methods to split.
        PaymentMethods splitMethods = ArrayConversions.split(
                configuration != null ? configuration.rawMethods : null
        );
        Iterable cardTypes = splitMethods.cardTypes;
        Iterable allPaymentMethods = splitMethods.methods;
        Purpose purpose = configuration != null ? configuration.purpose : null;
        // The value stays empty when purpose is null, and any purpose subtype other than CardSave
        // or PaymentFlowConfig hits Errors.unreachable and leaves onCreate before any content is
        // set.
        String operationType = "";
        if (purpose instanceof CardSave) {
            operationType = "card_save";
        } else if (purpose instanceof PaymentFlowConfig) {
            operationType = "card_transaction";
        } else if (purpose != null) {
            Errors.unreachable();
            return;
        }
        // The initialize request goes out only when a session instance exists, while the Compose
        // content below is installed in either case.
        CheckoutSession instance = CheckoutSession.instance;
        if (instance != null) {
            String operationType2;
            // An unmapped theme mode ends onCreate early, so the screen content is never set.
            switch (((CheckoutSettings) this.viewState.getValue()).themeMode) {
                case System:
                    operationType2 = "system";
                    break;
                case Light:
                    operationType2 = "light";
                    break;
                case Dark:
                    operationType2 = "dark";
                    break;
                default:
                    Errors.unreachable();
                    return;
            }
            // The standard style sends an empty tag list, and any other style sends the single tag
            // customized_token.
            boolean isDefault = ((CheckoutSettings) this.viewState.getValue()).style.equals(
                    CheckoutStyles.standard
            );
            List of = isDefault ? NoItemsList.instance : ListFactory.of("customized_token");
            Iterable<CardType> iterable = cardTypes;
            ArrayList types = new ArrayList(Collections.sizeOrDefault(iterable, 10));
            for (CardType cardType : iterable) {
                String cardTypeString;
                // For example, cardTypes [CREDIT, PREPAID] yields ["credit", "prepaid"], and an
                // unmapped card type ends onCreate early.
                switch (cardType) {
                    case CREDIT:
                        cardTypeString = "credit";
                        break;
                    case DEBIT:
                        cardTypeString = "debit";
                        break;
                    case PREPAID:
                        cardTypeString = "prepaid";
                        break;
                    default:
                        Errors.unreachable();
                        return;
                }
                types.add(cardTypeString);
            }
            Iterable iterable2 = allPaymentMethods;
            ArrayList paymentMethodNames = new ArrayList(Collections.sizeOrDefault(iterable2, 10));
            Iterator iterator = iterable2.iterator();
            if (iterator.hasNext()) {
                throw Exceptions.tooManyElements(iterator);
            }
            // For example, a null configuration or an empty order id both become "NOT_APPLY",
            // while a non-empty id such as "ord-1" is sent unchanged.
            String orderIdOf = configuration != null ? IndexChecks.orderIdOf(configuration) : null;
            if (orderIdOf == null) {
                orderIdOf = "";
            }
            if (orderIdOf.length() == 0) {
                orderIdOf = "NOT_APPLY";
            }
            // operationType reaches the request as "" when purpose was null.
            instance.send(new ApiRequest(
                    2,
                    "/checkout_api_native/checkout/card_form/initialize",
                    new CardFormRequest(
                            operationType, operationType2, of, types, paymentMethodNames, orderIdOf
                    )
            ));
        }
        // Reuse an existing ComposeView or install a new one with the view tree owners set.
        ContentLambda content = new ContentLambda(this, configuration, 1);
        ComposableLambda composable = new ComposableLambda(1338166446, content, true);
        ViewGroup.LayoutParams layoutParams = ComposeDefaults.layoutParams;
        // Reads the first child of the content frame so that an existing ComposeView can be reused
        // instead of stacking a second one.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // A reused view is already in the hierarchy, so the owner tags and setContentView are
        // skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        View decorView = getWindow().getDecorView();
        // Each view-tree owner tag is set to this activity only when the decor view has no owner
        // of that kind yet, so any existing owner is kept.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(2131362265, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(2131362268, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(2131362267, this);
        }
        setContentView(composeView, ComposeDefaults.layoutParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Object obj = CheckoutSession.lock;
        // Holding CheckoutSession.lock makes closing the controller and clearing the session one
        // step relative to other code that locks on it.
        synchronized (obj) {
            CheckoutSession current = CheckoutSession.current;
            if (current != null) {
                CardFormController cardFormController = current.controller;
                if (cardFormController != null) {
                    cardFormController.close();
                }
            }
            // The session is cleared even when no session or controller was present, so no stale
            // session survives this activity.
            CheckoutSession.current = null;
            Unit unit = Unit.INSTANCE;
        }
    }
}
