/*
 * Lists the three arena states; each constant returns its own configurable status text from
 * Config, which Arena writes on the fourth sign line.
 */
package de.belberix.ytbox.enums;

import de.belberix.ytbox.Config;

public enum BoxStats {
	
	NoYoutuber {
		@Override
		public String getSignState() {
			return Config.getSignStateNoYoutuber();
		}
	},
	NoPlayer {
		@Override
		public String getSignState() {
			return Config.getSignStateNoPlayer();
		}
	},
	WithPlayer {
		@Override
		public String getSignState() {
			return Config.getSignStateWait();
		}
	};
	
	public abstract String getSignState();

}
