/*
 * Two no-argument callbacks marking the start and the finish of a URL analysis.
 */
package com.obrivio;

public interface IUrlAnalysisListener {
	void onAnalysisStart();
	void onAnalysisFinish();
}
