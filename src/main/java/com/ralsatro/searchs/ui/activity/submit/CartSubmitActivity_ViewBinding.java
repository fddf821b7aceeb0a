/*
 * Binds CartSubmitActivity's views: three layout fields are looked up and assigned on the
 * activity, and fourteen clickable views each get a debounced click listener that calls the
 * activity's single onViewClicked. Each clickable view is kept in a private field so unbind can
 * detach its listener. unbind also clears the activity's fields and can run only once.
 */
package com.ralsatro.searchs.ui.activity.submit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatro.searchs.R;

public class CartSubmitActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null to detect a second call.
	 */
	private CartSubmitActivity target;

	/**
	 * Single-argument form for binding straight from an activity.
	 */
	public CartSubmitActivity_ViewBinding(CartSubmitActivity target) {
		// Searches from the window's decor view, so the activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * target is final so the anonymous listeners can call it; they keep their own reference,
	 * separate from the field that unbind clears.
	 */
	public CartSubmitActivity_ViewBinding(final CartSubmitActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent or the view is not of the given class; the quoted
		// text names the field in that message.
		target.layoutFreight = Utils.findRequiredViewAsType(source, R.id.layout_freight, "field 'layoutFreight'", LinearLayout.class);
		target.recyclerSubmitGoods = Utils.findRequiredViewAsType(source, R.id.recycler_submit_goods, "field 'recyclerSubmitGoods'", RecyclerView.class);
		target.textFreight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
		// All clickable views share one handler, so onViewClicked must branch on the clicked
		// view's id.
		view = Utils.findRequiredView(source, R.id.ll_cb_C, "method 'onViewClicked'");
		llCbCClick = view;
		// The debouncing listener shares one enabled flag with all such listeners, so a second tap
		// on this or any other bound view is ignored until the main thread re-enables clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Same lookup, store and listener pattern; every remaining view below repeats it.
		view = Utils.findRequiredView(source, R.id.ll_cb_D, "method 'onViewClicked'");
		llCbDClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
		btnSubmitOrderClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox_cart_wallet, "method 'onViewClicked'");
		checkboxCartWalletClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_cart_wallet, "method 'onViewClicked'");
		llCartWalletClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox_mode_C, "method 'onViewClicked'");
		checkboxModeCClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox_mode_D, "method 'onViewClicked'");
		checkboxModeDClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox_services_installation_A, "method 'onViewClicked'");
		checkboxServicesInstallationAClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox_services_installation_B, "method 'onViewClicked'");
		checkboxServicesInstallationBClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_services_installation_A, "method 'onViewClicked'");
		llServicesInstallationAClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_services_installation_B, "method 'onViewClicked'");
		llServicesInstallationBClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cart_updateInvoice, "method 'onViewClicked'");
		tvCartUpdateInvoiceClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cart_isBuyVouchers, "method 'onViewClicked'");
		tvCartIsBuyVouchersClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_isInvoiced, "method 'onViewClicked'");
		tvIsInvoicedClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		// The local copy lets this.target be nulled first while the activity's fields are still
		// cleared below.
		CartSubmitActivity target = this.target;
		// A second unbind throws instead of repeating the cleanup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the activity's view fields stops it from holding these views after unbind.
		target.layoutFreight = null;
		target.recyclerSubmitGoods = null;
		target.textFreight = null;

		// Each listener is removed before its field is cleared, so the views no longer call into
		// the activity.
		llCbCClick.setOnClickListener(null);
		llCbCClick = null;
		llCbDClick.setOnClickListener(null);
		llCbDClick = null;
		btnSubmitOrderClick.setOnClickListener(null);
		btnSubmitOrderClick = null;
		checkboxCartWalletClick.setOnClickListener(null);
		checkboxCartWalletClick = null;
		llCartWalletClick.setOnClickListener(null);
		llCartWalletClick = null;
		checkboxModeCClick.setOnClickListener(null);
		checkboxModeCClick = null;
		checkboxModeDClick.setOnClickListener(null);
		checkboxModeDClick = null;
		checkboxServicesInstallationAClick.setOnClickListener(null);
		checkboxServicesInstallationAClick = null;
		checkboxServicesInstallationBClick.setOnClickListener(null);
		checkboxServicesInstallationBClick = null;
		llServicesInstallationAClick.setOnClickListener(null);
		llServicesInstallationAClick = null;
		llServicesInstallationBClick.setOnClickListener(null);
		llServicesInstallationBClick = null;
		tvCartUpdateInvoiceClick.setOnClickListener(null);
		tvCartUpdateInvoiceClick = null;
		tvCartIsBuyVouchersClick.setOnClickListener(null);
		tvCartIsBuyVouchersClick = null;
		// The last of the fourteen views; every one set in the constructor is released here.
		tvIsInvoicedClick.setOnClickListener(null);
		tvIsInvoicedClick = null;
	}

	/**
	 * One field per clickable view, each set in the constructor and nulled in unbind; nothing else
	 * reads them.
	 */
	private View llCbCClick;
	private View llCbDClick;
	private View btnSubmitOrderClick;
	private View checkboxCartWalletClick;
	private View llCartWalletClick;
	private View checkboxModeCClick;
	private View checkboxModeDClick;
	private View checkboxServicesInstallationAClick;
	private View checkboxServicesInstallationBClick;
	private View llServicesInstallationAClick;
	private View llServicesInstallationBClick;
	private View tvCartUpdateInvoiceClick;
	private View tvCartIsBuyVouchersClick;
	private View tvIsInvoicedClick;
}
