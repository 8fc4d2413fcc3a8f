package requests

/** Where a Glide request manager stands among the request managers of nested screens. */
typealias LoadContext = com.bumptech.glide.manager.RequestManagerTreeNode
