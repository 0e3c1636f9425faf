/* Stand-in for the OpenVPN 3 core's native library (an engine, not rebuilt here): built as libovpn3 so that System.loadLibrary("ovpn3") loads. */
