package common.crms.util.xml;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * <p>配置,操作xml文件</p>
 * 
 */
public class Config {

	private Document document = null;
	private Map cache = Collections.synchronizedMap(new HashMap());

	public Config(Document document) {
		super();
		this.document = document;
	}

	/**
	 * Double-checked lookup: each key is computed at most once under the map lock. A null result
	 * is stored but reads as a miss, so a failing xpath is evaluated again on every call.
	 */
	private String getCache(String key, ValueProvider vp) {
		String value = (String) cache.get(key);
		if (value == null) {
			synchronized (this.cache) {
				value = (String) cache.get(key);
				if (value == null) {
					value = vp.getValue(key);
					cache.put(key, value);
				}
			}
		}
		return value;
	}

	interface ValueProvider {
		public String getValue(String xpath);
	}

	/**
	 * 	description:	get String sql from xml file. eg:	<StartWorkflowFromScheme>			
	 *		<sql>if not exists (select a.uof_serial from tb_workflow_start_select a where a.uof_serial=''{0}'') insert into tb_workflow_start_select(uof_serial, uof_process, user_name) values(''{0}'', ''{1}'', ''{2}'') else update tb_workflow_start_select set uof_process=''{1}'', user_name=''{2}'' where uof_serial=''{0}'' ;</sql>
	 *	</StartWorkflowFromScheme>
	 *
	 *
	 * @param xpath. eg: StartWorkflowFromScheme/sql.
	 * */
	public String getXpathValue(String xpath) {
		// Returns the trimmed text of the first node matching xpath below the root element. A
		// missing node or any error prints the trace and yields null.
		String value = getCache(xpath, new ValueProvider() {
			public String getValue(String xpath) {
				try {
					Element root = document.getRootElement();
					Node node = root.selectSingleNode(xpath);

					String strsql = node.getStringValue().trim();
					return strsql;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		});
		return value;
	}

}
