package profile

import app.device.DeviceProperties

/** Where the profile's device facts come from: [profileProperties]. */
class ProfileRepositoryImpl(@JvmField val profileProperties: DeviceProperties)
