/*
 * Process-wide factory that decides which channel factory serves basic, pay and logo adapters. The
 * channel class name comes from ChannelResolver. The SFChannelAdapterAHelper name selects
 * AdapterRegistry's default factory, and any other name is instantiated by loadFactory. Basic and
 * pay adapters share primaryFactory, which is resolved lazily on first use, while logo adapters
 * use logoFactory, resolved by separate rules. fallbackFactory keeps a channel factory that
 * createPayAdapter displaced, so the exit path can still destroy its adapter.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.buffer.ChannelConstants;
import com.belsanex.cn.ganga.offline.buffer.ChannelResolver;
import com.belsanex.cn.ganga.offline.sf.AdapterRegistry;
import com.belsanex.cn.ganga.offline.sf.SFChannelAdapterAHelper;

import java.util.List;

public final class AdapterManager implements SFIAdapterFactory {

	/**
	 * Shared by createBasicAdapter and createPayAdapter; whichever of them runs first resolves it.
	 */
	private SFIAdapterFactory primaryFactory;
	private SFIAdapterFactory logoFactory;
	/**
	 * Set only when createPayAdapter replaces primaryFactory with the default factory; it stays
	 * null until then.
	 */
	private SFIAdapterFactory fallbackFactory;

	public AdapterManager() {
		this.fallbackFactory = null;
	}

	private static AdapterManager instance = null;

	public final SFIAdapterFactory getFallbackFactory() {
		return this.fallbackFactory;
	}

	/**
	 * 获取AdapterManager单例
	 */
	public static AdapterManager getInstance() {
		// Created on the first call and reused on every later call.
		if (AdapterManager.instance == null) {
			AdapterManager.instance = new AdapterManager();
		}
		return AdapterManager.instance;
	}

	@Override
	public final long getId() {
		return 0;
	}

	@Override
	public final int getType() {
		return 0;
	}

	@Override
	public final SFBasicAdapter createBasicAdapter(Context context,
			String adapterClazzName) {
		if (this.primaryFactory == null) {
			String adapterName = ChannelResolver.getInstance().getAdapterName(
					context);
			if (!adapterName
					.equals(SFChannelAdapterAHelper.class.getName())) {
				this.primaryFactory = loadFactory(context, adapterName);

				if (this.primaryFactory == null) {
					Exception e = new Exception("APK Exception");
				}

			} else {
				this.primaryFactory = AdapterRegistry.getDefaultFactory();
			}
		}
		return primaryFactory.createBasicAdapter(context, adapterClazzName);
	}

	@Override
	public final SFPayAdapter createPayAdapter(Context context,
			String adapterClazzName) {
		if (this.primaryFactory == null) {
			String adapterName = ChannelResolver.getInstance().getAdapterName(
					context);
			if (adapterName
					.equals(SFChannelAdapterAHelper.class.getName())) {
				this.primaryFactory = AdapterRegistry
						.getDefaultFactory();
			} else {
				this.primaryFactory = loadFactory(context, adapterName);
			}
		} else {
			// Once primaryFactory is resolved, each later pay request checks it. If its id differs
			// from the id parsed from SF_CHANNEL_GUID and the resolver reports an SF adapter, the
			// channel factory moves to fallbackFactory and the default factory takes over. Because
			// primaryFactory is shared, basic adapters then come from the default factory too.
			if (this.primaryFactory.getId() != ActivityActions
					.parseGuid(new String(ChannelConstants.SF_CHANNEL_GUID))
					&& ChannelResolver.getInstance().hasSfAdapter(context)) {
				this.fallbackFactory = this.primaryFactory;
				this.primaryFactory = AdapterRegistry.getDefaultFactory();
			}
		}
		return primaryFactory.createPayAdapter(context, adapterClazzName);
	}

	@Override
	public final SFILogoAdapter createLogoAdapter(Context context,
			String adapterClazzName) {
		if (this.logoFactory == null) {
			ChannelResolver resolver = ChannelResolver.getInstance();

			String adapterName;
			// A name already cached in resolver.fallbackChannel is reused. Otherwise a name is
			// chosen below and stored there.
			if (resolver.fallbackChannel != null) {
				adapterName = resolver.fallbackChannel;
			} else {
				String channel = resolver
						.getChannel(context);
				// type为1时按guid匹配渠道
				if (resolver.loadInfoFile() && resolver.info.type == 1
						&& resolver.channels != null) {
					// For type 1 the channel entry whose guid equals the info file's guid is
					// chosen, and the first match wins.
					for (ChannelEntry entry : (List<ChannelEntry>) resolver.channels) {
						if (resolver.info.guid == entry.guid) {
							resolver.fallbackChannel = entry.className;
							break;
						}
					}

					// If no entry matched but the info guid equals the SF channel guid, the
					// default helper name is used.
					if (resolver.fallbackChannel == null
							&& resolver.info.guid == ActivityActions
									.parseGuid(new String(ChannelConstants.SF_CHANNEL_GUID))) {

						resolver.fallbackChannel = SFChannelAdapterAHelper.class
								.getName();
					}
				}

				// If nothing else was chosen, the name from getChannel is used; it was fetched
				// before the info file was read.
				if (resolver.fallbackChannel == null) {
					resolver.fallbackChannel = channel;
				}
				adapterName = resolver.fallbackChannel;
			}

			if (!adapterName
					.equals(SFChannelAdapterAHelper.class.getName())) {
				this.logoFactory = loadFactory(context, adapterName);
				if (this.logoFactory == null) {
					Log.v("LOGO", "APK Exception");
				}

			} else {
				this.logoFactory = AdapterRegistry.getDefaultFactory();
			}
		}
		return logoFactory.createLogoAdapter(context, adapterClazzName);
	}

	private static SFIAdapterFactory loadFactory(Context context,
			String factoryName) {
		Object factoryObject;
		try {
			// The class needs a public no-argument constructor. A class that is not an
			// SFIAdapterFactory, or any throwable while loading or instantiating, gives null.
			factoryObject = context.getClassLoader()
					.loadClass(factoryName).newInstance();
			if ((factoryObject instanceof SFIAdapterFactory)) {
				return (SFIAdapterFactory) factoryObject;
			} else {
				return null;
			}

		} catch (Throwable e) {
			factoryObject = null;
		}
		return (SFIAdapterFactory) factoryObject;
	}
}
