/*
 * Builds three untitled dialogs on a transparent window: a kiosk for getting coins, a hints dialog
 * and a task-solved dialog. Each public method inflates its layout, wraps it through createDialog,
 * fills in texts, and wires its buttons to listener classes that hold the dialog so they can
 * dismiss it. The methods return the dialog without showing it, so the caller must call show().
 * The single instance is reached through the static instance field.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.DialogHintsBinding;
import app.billing.BillingManager;
import app.billing.Sku;
import task.viewmodel.HintDialogViewModel;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quamelio.projectr.BR;
import com.quamelio.projectr.R;
import com.quamelio.projectr.task.widget.KioskButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.dionsegijn.konfetti.KonfettiView;

public final class DialogFactory {

    /**
     * The only instance, since the constructor is private.
     */
    public static final DialogFactory instance = new DialogFactory();

    private DialogFactory() {
    }

    /**
     * cancelable decides whether back press or an outside touch closes the dialog; the task-solved
     * dialog passes false, so the player has to use its Next button.
     */
    private final AlertDialog createDialog(Context context, View view, boolean cancelable) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Game_Dialog).setView(view).setCancelable(cancelable).create();
        // The dialog has no title. Window features must be requested before content is added,
        // which is why this runs before the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(cont\u2026ANSPARENT))\n            }");
        return dialog;
    }

    /**
     * Builds the kiosk with four buttons: one reward-video offer and three coin packs. Each
     * purchase button launches billing for its Sku and then closes the dialog. The video button
     * loads an ad and hands it to onRewardVideoLoaded, or passes an Integer to onFailed. An
     * Activity is needed because both billing and ad loading take one.
     */
    public final AlertDialog showRewardDialog(Activity context, BillingManager purchaseHelper,
                                              Function1<? super RewardedAd, Unit> onRewardVideoLoaded,
                                              Function1<? super Integer, Unit> onFailed) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(purchaseHelper, "purchaseHelper");
        Intrinsics.checkNotNullParameter(onRewardVideoLoaded, "onRewardVideoLoaded");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");

        // The null root inflates the view unattached, and the dialog adopts it through setView.
        View view = View.inflate(context, R.layout.dialog_kiosk, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        AlertDialog alert = createDialog(context, view, true);

        Resources resources = view.getResources();

        // dialog_kiosk must contain all four ids; a missing one yields null, and setText then
        // throws NullPointerException.
        KioskButton rewardVideoButton = (KioskButton) view.findViewById(R.id.kiosk_item_0);
        // gold granted for watching a reward video
        String text = resources.getString(R.string.kiosk_reward_video, Integer.valueOf(500));
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026oldReward.GOLD_AD_REWARD)");
        rewardVideoButton.setText(text);
        rewardVideoButton.setOnClickListener(new RewardVideoClickListener(rewardVideoButton, resources, context,
                onRewardVideoLoaded, alert, onFailed));

        KioskButton four_k_item = (KioskButton) view.findViewById(R.id.kiosk_item_1);
        // Each pack label takes its coin count from the Sku's getAmount, so a changed amount shows
        // up in the label.
        String text2 = resources.getString(R.string.kiosk_buy_coins,
                Integer.valueOf(Sku.Points4000.INSTANCE.getAmount()));
        Intrinsics.checkNotNullExpressionValue(text2, "resources.getString(R.st\u2026tem.Get4kGold.rewardGold)");
        four_k_item.setText(text2);
        four_k_item.setOnClickListener(new Purchase4kClickListener(resources, purchaseHelper, context, alert));

        KioskButton eight_k_item = (KioskButton) view.findViewById(R.id.kiosk_item_2);
        String text3 = resources.getString(R.string.kiosk_buy_coins,
                Integer.valueOf(Sku.Points8000.INSTANCE.getAmount()));
        Intrinsics.checkNotNullExpressionValue(text3, "resources.getString(R.st\u2026tem.Get8kGold.rewardGold)");
        eight_k_item.setText(text3);
        eight_k_item.setOnClickListener(new Purchase8kClickListener(resources, purchaseHelper, context, alert));

        KioskButton sixteen_k_item = (KioskButton) view.findViewById(R.id.kiosk_item_3);
        String text4 = resources.getString(R.string.kiosk_buy_coins,
                Integer.valueOf(Sku.Points16000.INSTANCE.getAmount()));
        Intrinsics.checkNotNullExpressionValue(text4, "resources.getString(R.st\u2026em.Get16kGold.rewardGold)");
        sixteen_k_item.setText(text4);
        sixteen_k_item.setOnClickListener(new Purchase16kClickListener(resources, purchaseHelper, context, alert));
        return alert;
    }

    /**
     * Binds viewModel into the hints layout through data binding, so the layout's expressions read
     * from it. Tapping the message text closes the dialog and then calls onNotEnoughCoinsClicked.
     */
    public final AlertDialog showHintsDialog(Context context, HintDialogViewModel viewModel,
                                             Function0<Unit> onNotEnoughCoinsClicked) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onNotEnoughCoinsClicked, "onNotEnoughCoinsClicked");

        DialogHintsBinding binding = DialogHintsBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "DialogHintsBinding.infla\u2026utInflater.from(context))");
        // binding variable id of the view model
        binding.setVariable(BR.viewModel, viewModel);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        AlertDialog alert = createDialog(context, view, true);
        binding.messageText.setOnClickListener(new NotEnoughCoinsClickListener(alert, onNotEnoughCoinsClicked));
        return alert;
    }

    /**
     * Shows coins in the plus-coins message, labels the Next button, and queues the confetti. The
     * dialog is not cancelable, so in this code onClick runs only from Next, after the dialog is
     * dismissed.
     */
    public final AlertDialog showTaskSolvedDialog(Context context, int coins, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        View view = View.inflate(context, R.layout.dialog_task_solved, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        AlertDialog alert = createDialog(context, view, false);

        View findViewById = view.findViewById(R.id.task_solved_coins);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<TextVi\u2026>(R.id.task_solved_coins)");
        ((TextView) findViewById).setText(context.getString(R.string.task_solved_plus_coins, Integer.valueOf(coins)));

        KioskButton task_solved_next = (KioskButton) view.findViewById(R.id.task_solved_next);
        String string = context.getString(R.string.task_correct_next);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.task_correct_next)");
        task_solved_next.setText(string);
        task_solved_next.setOnClickListener(new TaskNextClickListener(context, alert, onClick));

        KonfettiView konfettiView = (KonfettiView) view.findViewById(R.id.confetti_view);
        // Posted rather than called directly because the view has no width until laid out; a
        // posted runnable waits until the view is attached.
        konfettiView.post(new ConfettiRunnable(konfettiView));

        return alert;
    }
}
