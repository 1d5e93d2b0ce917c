// Stand-in for PictureSelector: engine supplied by the application (none is used here).
package com.luck.picture.lib.engine

interface PictureSelectorEngine
