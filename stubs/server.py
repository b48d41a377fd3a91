#!/usr/bin/env python3
"""Stand-in for the clinic API server, which can't be had here.

Serves the files in stubs/api/ (the "clinics" and "notifications" replies, and one placeholder
photo) on 127.0.0.1:8000, the address ActivityHelper.ServerUrl defaults to.
"""
import functools
import http.server
import os

api = os.path.join(os.path.dirname(os.path.abspath(__file__)), "api")
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=api)
http.server.ThreadingHTTPServer(("127.0.0.1", 8000), handler).serve_forever()
