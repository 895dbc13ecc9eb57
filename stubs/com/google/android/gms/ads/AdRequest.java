// Stand-in for the ads SDK's AdRequest, which is not served: it only records whether the request
// names a test device. No ad service is reached.
package com.google.android.gms.ads;

public class AdRequest {
	
	final boolean forTestDevice;
	
	private AdRequest(boolean forTestDevice) {
		this.forTestDevice = forTestDevice;
	}
	
	public static class Builder {
		
		private boolean forTestDevice;
		
		public Builder addTestDevice(String deviceId) {
			forTestDevice = true;
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest(forTestDevice);
		}
	}
}
