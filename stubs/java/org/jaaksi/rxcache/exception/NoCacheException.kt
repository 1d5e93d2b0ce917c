// Stand-in for RxCache (jaaksi): nothing cached under the key.
package org.jaaksi.rxcache.exception

class NoCacheException : Exception("no cache")
