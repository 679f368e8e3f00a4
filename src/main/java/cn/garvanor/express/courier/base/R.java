package cn.garvanor.express.courier.base;

public final class R {
}
