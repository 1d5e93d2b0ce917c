package com.welmenia.media.jsbridge.webkit;

public final class R {
	private R() {
	}

	public final static class drawable {
		private drawable() {
		}
		public final static int loading_bg = 0x7f080141;
	}

	public final static class id {
		private id() {
		}
		public final static int progressBar1 = 0x7f0a045f;
	}

	public final static class layout {
		private layout() {
		}
		public final static int loading = 0x7f0d0133;
	}
}
