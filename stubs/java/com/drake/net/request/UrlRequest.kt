// Stand-in for Net (drake): request without a body (GET).
package com.drake.net.request

class UrlRequest : BaseRequest()
