package cn.garvanor.express.courier;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.garvanor.express.courier.base.activity.GuideActivity;
import cn.garvanor.express.courier.base.activity.LoadingActivity;

public class SmokeTest extends AppTestBase {
	@Test
	public void start() {
		launch(LoadingActivity.class);
		System.out.println("PKG=" + app.getPackageName());
		assertEquals(GuideActivity.class.getName(), className(waitForStart()));
	}
}
