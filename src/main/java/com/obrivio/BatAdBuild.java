/*
 * Holds one ad request's settings, made through Builder. The Builder constructor takes the
 * context, placement id, ad type and listener, while the number of ads and the creative size are
 * optional setters. The listener can be replaced after building through the IAdBuildListener
 * method.
 */
package com.obrivio;

import android.content.Context;

/**
 * One ad request: the placement, what is asked for and who hears the result.
 */
public class BatAdBuild implements IAdBuildListener {

	private Context mContext;

	/**
	 * Package-private, unlike the other fields, so classes in the same package can read it
	 * directly.
	 */
	String mPlacementId;

	private int mAdType;

	private int mAdsNum;

	private String mCreatives;

	private IAdListener mAdListener;

	private BatAdBuild(Builder pBuilder) {
		this.mContext = pBuilder.mContext;
		this.mPlacementId = pBuilder.mPlacementId;
		this.mAdType = pBuilder.mAdType;
		this.mAdsNum = pBuilder.mAdsNum;
		this.mCreatives = pBuilder.mCreatives;
		this.mAdListener = pBuilder.mAdListener;
	}

	public Context getContext() {
		return mContext;
	}

	@Override
	public String getPlacementId() {
		return mPlacementId;
	}

	public IAdListener getAdListener() {
		return mAdListener;
	}

	@Override
	public void setAdListener(IAdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public static class Builder {

		private Context mContext;
		private String mPlacementId;
		private int mAdType;
		private int mAdsNum;
		private String mCreatives;
		private IAdListener mAdListener;

		/**
		 * mAdsNum stays 0 and mCreatives stays null unless their setters are called.
		 */
		public Builder(Context pContext, String pPlacementId, int pAdType, IAdListener pAdListener) {
			this.mContext = pContext;
			this.mPlacementId = pPlacementId;
			this.mAdType = pAdType;
			this.mAdListener = pAdListener;
		}

		/**
		 * 广告数量
		 */
		public Builder setAdsNum(int pAdsNum) {
			this.mAdsNum = pAdsNum;
			return this;
		}

		/**
		 * 素材尺寸, such as "320x200"
		 */
		public Builder setCreatives(String pCreatives) {
			this.mCreatives = pCreatives;
			return this;
		}

		/**
		 * Copies the builder's values, so setter calls made on the builder afterwards do not
		 * change a request that is already built.
		 */
		public BatAdBuild build() {
			return new BatAdBuild(this);
		}
	}
}
