/*
 * Forwards app and game conversion events (activation, retention, registration, payment, orders,
 * role changes and page lifecycle) to the TurboAgent monitoring SDK. init builds a TurboConfig
 * from the activity once and keeps the activity. Each event method then checks isValid and that
 * init has stored an activity, and posts the matching TurboAgent call to the UI thread, so events
 * raised before init are dropped silently. Amount, level and name arguments are captured by the
 * posted runnable and passed through unchanged. While isValid returns false, every method, init
 * included, returns immediately.
 */
package com.sdk;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class KsMonitorManager {
    /**
     * Becomes true on the first init that gets past isValid; any later init call is ignored, even
     * with a different activity.
     */
    private static boolean _init = false;
    /**
     * Null until init runs; each event method returns early while it is null, which is what makes
     * init a precondition for reporting.
     */
    private static Cocos2dxActivity _activity = null;

    public static void init(Cocos2dxActivity activity) {
        if (!isValid()) return;
        if (_init) return;
        _init = true;

        _activity = activity;

        // The activity is used as the builder's context, and debug logging is turned off in the
        // built config.
        TurboConfig config = TurboConfig.TurboConfigBuilder.create(activity)
                .setAppId("KS_APP_ID") // 媒体appId
                .setAppName("junyoudoudizhu1") // appName为APP名称
                .setAppChannel("10210001") // 渠道号
                .setEnableDebug(false)   // 是否开启debug日志
                .build();
        // Unlike the event methods, initialization runs directly on the calling thread rather than
        // being posted.
        TurboAgent.init(config);
    }

    public static void onAppActive() {
        if (!isValid()) return;
        if (_activity == null) return;

        // Posting makes the report asynchronous: the method returns before TurboAgent sees the
        // event, and posted events run in the order they were posted.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onAppActive();
            }
        });
    }

    public static void onNextDayStay() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onNextDayStay();
            }
        });
    }
    public static void onWeekStay() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onWeekStay();
            }
        });
    }

    public static void onRegister() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onRegister();
            }
        });
    }

    public static void onFormSubmit() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onFormSubmit();
            }
        });
    }

    public static void onAffairFinish() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onAffairFinish();
            }
        });
    }

    public static void onCreditGrant() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onCreditGrant();
            }
        });
    }

    /**
     * The amount is forwarded as given with no check; zero or a negative value reaches TurboAgent
     * unchanged.
     */
    public static void onPay(double purchaseAmount) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onPay(purchaseAmount);
            }
        });
    }

    /**
     * Same pattern as onPay: the double is captured by the runnable and forwarded without
     * validation.
     */
    public static void onGoodsView(double purchaseAmount) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGoodsView(purchaseAmount);
            }
        });
    }

    public static void onAddShoppingCart(double purchaseAmount) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onAddShoppingCart(purchaseAmount);
            }
        });
    }

    public static void onOrderSubmit(double purchaseAmount) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onOrderSubmit(purchaseAmount);
            }
        });
    }

    public static void onOrderPayed(double purchaseAmount) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onOrderPayed(purchaseAmount);
            }
        });
    }

    /**
     * roleName is passed through as is, so a null or empty name reaches TurboAgent unchanged.
     */
    public static void onGameCreateRole(String roleName) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameCreateRole(roleName);
            }
        });
    }

    /**
     * The level is forwarded as given; no range is checked here.
     */
    public static void onGameUpgradeRole(int level) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameUpgradeRole(level);
            }
        });
    }

    public static void onGameWatchRewardVideo() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameWatchRewardVideo();
            }
        });
    }

    /**
     * Forwards the amount without validation, like the other amount-taking methods.
     */
    public static void onGameConsumption(double purchaseAmount) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onGameConsumption(purchaseAmount);
            }
        });
    }

    /**
     * Unlike ApplogManager.onResume, this needs init to have stored an activity and is delivered
     * via the UI thread, so a resume before init is not reported.
     */
    public static void onPageResume() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onPageResume();
            }
        });
    }

    /**
     * Same conditions as onPageResume: nothing is reported before init, and the call is posted
     * rather than run on the caller's thread.
     */
    public static void onPagePause() {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TurboAgent.onPagePause();
            }
        });
    }

    /**
     * This is the single gate for the class; every public method checks it first, so its return
     * value decides whether anything reaches TurboAgent.
     */
    public static boolean isValid() {
        return false;
    }
}
