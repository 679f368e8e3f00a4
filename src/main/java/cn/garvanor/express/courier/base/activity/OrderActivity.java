/*
 * Paged order list. onCreate requests page pageNo with pageSize rows. Scrolling to the bottom and
 * stopping requests again while totalCount exceeds (pageNo - 1) * pageSize, with a footer view
 * shown as the progress marker. Both requests build their parameters from the current pageNo and
 * share orderCallback. The fields pageNo, totalCount and orderList are package-visible. Tapping an
 * order picks a detail screen by its status and passes the status and the order object along.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.adapter.OrderListAdapter;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity implements OnClickListener,
		OnScrollListener, OnItemClickListener {

	OrderListAdapter orderAdapter;
	/**
	 * The same list object is handed to orderAdapter in initViews.
	 */
	List orderList;
	View footerView;
	LinearLayout footerLayout;
	int pageNo = 1;
	private int pageSize = 5;
	int totalCount = 0;
	/**
	 * Set by onScroll when the last visible row is the last row of the list, and read by
	 * onScrollStateChanged.
	 */
	private boolean atListEnd;

	private Button backButton;
	private ListView orderListView;

	private ObjectCallback orderCallback = new OrderListCallback(this);

	/**
	 * 加载订单列表
	 */
	private void loadOrders() {
		Map params = buildOrderParams();
		AppUtils.showDefaultLoading(this);
		new JsonFetchTask("https://api.service.example/mobile/api/order/list",
				params, orderCallback, ApiIds.apiId009).execute();
	}

	/**
	 * 构建提交参数
	 * 
	 * @return 参数
	 */
	private Map buildOrderParams() {
		Map params = new HashMap();
		String accountToken = prefs.getAccountToken();
		String phone = prefs.getPhoneNumber();
		params.put("account_token", accountToken);
		params.put("phone", phone);
		// Page values are sent as strings and read at call time, so each request uses whatever
		// pageNo holds at that moment.
		params.put("page", pageNo + "");
		params.put("pagesize", pageSize + "");
		return params;
	}

	/** 返回上级页面 */
	private void goBack() {
		finish();
	}

	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361863));
		backButton = (Button) findViewById(2131361864);
		orderListView = (ListView) findViewById(2131361865);
		footerView = this.getLayoutInflater().inflate(
				2130903071, null);
		footerLayout = (LinearLayout) footerView
				.findViewById(2131361987);
		TitleBarHelper.setup(footerLayout);
		footerView.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
		// The footer is added before setAdapter, an order that older ListView versions require. It
		// sits after every order row, so its position equals orderList.size().
		orderListView.addFooterView(footerView);
		orderList = new ArrayList();
		orderAdapter = new OrderListAdapter(this, orderList);
		orderListView.setAdapter(orderAdapter);
		backButton.setOnClickListener(this);
		orderListView.setOnItemClickListener(this);
		orderListView.setOnScrollListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131361864:
			goBack();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903052);
		loadOrders();
	}

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position,
			long id) {
		// 底部加载视图不对应订单
		if (position >= orderList.size()) {
			return;
		}
		int status = ((ExpressOrder) orderList.get(position)).getStatus();
		ExpressOrder detail = (ExpressOrder) orderList.get(position);
		Intent intent = new Intent();
		// Status 1, 2, 4 and 5 open OrderDetailFailActivity and 3 opens RobOrderDetailActivity.
		// Any other value, such as 0 or 6, falls to OrderDetailSuccessActivity.
		switch (status) {
		case 1:
		case 2:
		case 4:
		case 5:
			intent.setClass(this, OrderDetailFailActivity.class);
			break;
		case 3:
			intent.setClass(this, RobOrderDetailActivity.class);
			break;
		default:
			intent.setClass(this, OrderDetailSuccessActivity.class);
			break;
		}
		intent.putExtra("order_status", status);
		intent.putExtra("order_detail", detail);
		openIntent(intent);
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer row. With 5 orders plus the footer it is 6, and first
		// visible 2 with 4 visible also reaches 6, so the list counts as at its end.
		if (totalItemCount == firstVisibleItem + visibleItemCount) {
			atListEnd = true;
		} else {
			atListEnd = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		if (atListEnd && scrollState == SCROLL_STATE_IDLE) {
			// With pageSize 5, totalCount 12 and pageNo 3, 12 > 10, so a request goes out. With
			// pageNo 4, 12 > 15 fails and the footer is hidden instead.
			if (totalCount > (pageNo - 1) * pageSize) {
				Map params = buildOrderParams();
				footerView.setVisibility(View.VISIBLE);
				footerLayout.setVisibility(View.VISIBLE);
				// Unlike loadOrders, this path shows no loading dialog; the visible footer is the
				// only indicator.
				JsonFetchTask loadTask = new JsonFetchTask(
						"https://api.service.example/mobile/api/order/list",
						params, orderCallback, ApiIds.apiId009);
				loadTask.execute();
			} else {
				footerView.setVisibility(View.GONE);
				footerLayout.setVisibility(View.GONE);
			}
		}
	}
}
