package cn.garvanor.express.courier.base;

import android.app.Application;

/** 快递员应用 */
public class BaseApplication extends Application {
}
