package ferramentas;

import classes.Produto;
import classes.Registro;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads and writes the program's local files through Encrypter; failures surface as null or false,
 * never as an exception to the caller.
 */
public class Arquivo {

	/** Método que lê a string, cria o registro e devolve o mesmo */
	public Registro buscarRegistro(){
		Registro reg = new Registro();
		String texto = "";
		try {
			Scanner in = new Scanner(new FileReader("registro.configmax"));
			texto = in.nextLine();
			// Fields are split on '$' in the exact order gravarRegistro writes them, so both
			// methods must change together; an encrypted value that is empty or contains '$' would
			// shift every later field.
			StringTokenizer tokenizer = new StringTokenizer(texto);
			Encrypter encrypter = new Encrypter();
			reg.setTipoUsuario(Integer.parseInt(encrypter.decriptar(tokenizer.nextToken("$"))));
			reg.setPessoaFisicaJuridica(Integer.parseInt(encrypter.decriptar(tokenizer.nextToken("$"))));
			reg.setNome(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setCpfCnpj(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setRgIe(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setNomeFantasia(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setContato(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setEndereco(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setNumero(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setComplemento(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setBairro(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setCep(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setCidade(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setUf(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setFone1(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setFone2(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setEmail(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setSerial(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setSenha(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setDataRegistro(encrypter.decriptar(tokenizer.nextToken("$")));
			reg.setNumUltimaConfig(Integer.parseInt(encrypter.decriptar(tokenizer.nextToken("$"))));
			// The last five fields are optional so shorter files still load; each missing one gets
			// a default (profit 20, language, currency, dollar rate 4.95), except the seller's
			// e-mail, which stays unset.
			if(tokenizer.hasMoreTokens()) {
				reg.setLucro(Integer.parseInt(encrypter.decriptar(tokenizer.nextToken("$"))));
			} else reg.setLucro(20);
			if(tokenizer.hasMoreTokens()) {
				reg.setEmailVendedorResponsavel(encrypter.decriptar(tokenizer.nextToken("$")));
			}
			if(tokenizer.hasMoreTokens()){
				reg.setIdioma(encrypter.decriptar(tokenizer.nextToken("$")));
			} else reg.setIdioma("Português");
			if(tokenizer.hasMoreTokens()){
				reg.setMoeda(encrypter.decriptar(tokenizer.nextToken("$")));
			} else reg.setMoeda("R$");
			if(tokenizer.hasMoreTokens()){
				reg.setCotacaoDolar(Double.parseDouble(encrypter.decriptar(tokenizer.nextToken("$"))));
			} else reg.setCotacaoDolar(4.95);
			in.close();
			// Writing the record back stores those defaults, so once this write succeeds the file
			// holds all 26 fields.
			gravarRegistro(reg);
			return reg;
		} catch (Exception e){
			// A missing file, a missing required field or a bad number all end here, and the
			// caller gets null.
			e.printStackTrace();
			return null;
		}	
	}

	/** Método para gravar o registro*/
	public boolean gravarRegistro(Registro registro){
		try{
			// Cria arquivo de registro
			BufferedWriter arquivo = new BufferedWriter(new FileWriter("registro.configmax"));

			// Salva o Registro
			Encrypter encrypter = new Encrypter();
			// Field order must match buscarRegistro, with no trailing '$'; the file is
			// overwritten, not appended.
			String strRegistro = encrypter.encriptar(registro.getTipoUsuario()+"") + "$" +
					encrypter.encriptar(registro.getPessoaFisicaJuridica()+"") + "$" +
					encrypter.encriptar(registro.getNome()) + "$" +
					encrypter.encriptar(registro.getCpfCnpj()) + "$" +
					encrypter.encriptar(registro.getRgIe()) + "$" +
					encrypter.encriptar(registro.getNomeFantasia()) + "$" +
					encrypter.encriptar(registro.getContato()) + "$" +
					encrypter.encriptar(registro.getEndereco()) + "$" +
					encrypter.encriptar(registro.getNumero()) + "$" +
					encrypter.encriptar(registro.getComplemento()) + "$" +
					encrypter.encriptar(registro.getBairro()) + "$" +
					encrypter.encriptar(registro.getCep()) + "$" +
					encrypter.encriptar(registro.getCidade()) + "$" +
					encrypter.encriptar(registro.getUf()) + "$" +
					encrypter.encriptar(registro.getFone1()) + "$" +
					encrypter.encriptar(registro.getFone2()) + "$" +
					encrypter.encriptar(registro.getEmail()) + "$" +
					encrypter.encriptar(registro.getSerial()) + "$" +
					encrypter.encriptar(registro.getSenha()) + "$" +
					encrypter.encriptar(registro.getDataRegistro()) + "$" +
					encrypter.encriptar(registro.getNumUltimaConfig()+"") + "$" +
					encrypter.encriptar(registro.getLucro()+"") + "$" +
					encrypter.encriptar(registro.getEmailVendedorResponsavel()) + "$" +
					encrypter.encriptar(registro.getIdioma()) + "$" +
					encrypter.encriptar(registro.getMoeda()) + "$" +
					encrypter.encriptar(registro.getCotacaoDolar()+"");
			arquivo.write(strRegistro);
			arquivo.close();

			return true;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro ao gravar as informações de registro; " + e.getMessage() + "!", "ERRO", 0);
			return false;
		}
	}

	/** Método para gravar a configuração*/
	public boolean gravarConfiguracao(List<Produto> produtosSelecionados, int quantConjuntos, int numUltimaConfig){
		// The new file is numbered one past numUltimaConfig, e.g. 4 produces
		// Configuracao5.configmax.
		BufferedWriter arquivo = null;
		try{
			// Cria arquivo para configuração
			arquivo = new BufferedWriter(new FileWriter("Configuracao"+(numUltimaConfig+1)+".configmax"));

			// Salva a configuração
			Encrypter encrypter = new Encrypter();
			String strConfiguracao = "";
			// The first entry's quantity is replaced by the number of sets only while the text is
			// built and then set to 1. With quantConjuntos 3, the file's first line stores 3 while
			// the list keeps 1. An empty list throws here and is reported as a failed save.
			if(produtosSelecionados.get(0) != null && produtosSelecionados.get(0).getQuantSolicitada() > 0){
				produtosSelecionados.get(0).setQuantSolicitada(quantConjuntos);
			}
			for(Produto produto : produtosSelecionados){
				// A null entry is written as an encrypted "null" pair so every product keeps its
				// line position; lerConfiguracaoAnterior turns it back into null.
				if(produto != null){
					strConfiguracao = strConfiguracao + encrypter.encriptar(produto.getCodigo()+"") + "$" +
							encrypter.encriptar(produto.getQuantSolicitada()+"") + "\n";
				} else strConfiguracao = strConfiguracao + encrypter.encriptar("null") + "$" +
						encrypter.encriptar("null") + "\n";
			}
			if(produtosSelecionados.get(0) != null && produtosSelecionados.get(0).getQuantSolicitada() > 0){
				produtosSelecionados.get(0).setQuantSolicitada(1);
			}
			arquivo.write(strConfiguracao);
			arquivo.close();

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			if(arquivo != null) try { arquivo.close(); } catch (Exception e2) { e2.printStackTrace(); }
			JOptionPane.showMessageDialog(null, "Erro ao salvar a configuração; " + e.getMessage() + "!", "ERRO", 0);
			return false;
		}
	}

	public List<Produto> lerConfiguracaoAnterior(File arquivoConfiguracao){
		List<Produto> produtosConfiguracaoAnterior = new ArrayList<Produto>();
		Scanner in = null;
		try{
			// Lê o arquivo com a configuração anterior
			in = new Scanner(new FileReader(arquivoConfiguracao));
			while(in.hasNextLine()){
				String linhaProduto = in.nextLine();
				// Each line must hold code '$' quantity; a blank or short line throws, and the
				// whole import returns null.
				StringTokenizer tokenizer = new StringTokenizer(linhaProduto, "$");
				Encrypter encrypter = new Encrypter();
				String codProduto = encrypter.decriptar(tokenizer.nextToken());
				String quantProdutoAux = encrypter.decriptar(tokenizer.nextToken());
				// Only code and quantity are restored; description, price and the other fields
				// stay empty until lerListaProdutosPassoAtual fills them from the product list.
				if(! codProduto.equals("null")) produtosConfiguracaoAnterior.add(new Produto(codProduto, "", "", 0.0, Float.parseFloat(quantProdutoAux), "", null, ""));
				else produtosConfiguracaoAnterior.add(null);
			}
			in.close();
		} catch(Exception e){
			if(in != null) in.close();
			JOptionPane.showMessageDialog(null, "Erro ao importar configuração anterior; " + e.getMessage() + "!", "ERRO!", 0);
			return null;
		}

		return produtosConfiguracaoAnterior;
	}

	public Document abrirListaProdutos(){
		try{
			// Pega lista com todos os produtos
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Impede a resolução de entidades e DTDs externos
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// External entities and DTDs are not loaded, so parsing reads only listaProdutos.xml
			// itself.
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new File("listaProdutos.xml"));
			return doc;
		} catch (Exception e){
			JOptionPane.showMessageDialog(null, "Erro ao acessar a lista de produtos; " + e.getMessage() + "!", "ERRO", 0);
			return null;
		}
	}

	// Método para inserir os produtos selecionados na configuração
	public List<Produto> lerListaProdutosPassoAtual(Document arquivoListaProdutos, List<Produto> listaProdutos, int porcentLucro, String uf, String moeda, double cotacaoDolar){

		try{
			/* Percorre todos os produtos selecionados. Se o produto for nulo ele não é mexido, se for diferente de nulo o sistema procura primeiro na lista de produtos se o código
			 * do produto selecionado está ativo na lista e então lê o preço e a descrição correta para fazer a apresentação do conjunto. Independente do código existir ou não esse
			 * passo será executado para toda a composição do módulo.
			 */

			Encrypter encrypter = new Encrypter();

			// Nó raiz
			Element raiz = arquivoListaProdutos.getDocumentElement();

			// Pega o nó de produtos cadastrados
			NodeList listaProdutosGravados = raiz.getElementsByTagName("produto");

			// Preenche a lista de produtos com o valor unitário, o de composição se existir e a descrição
			for(Produto produtoAProcurar : listaProdutos){
				// Products are updated in place and the same list is returned; null entries and
				// empty codes are left unchanged.
				if(produtoAProcurar != null){

					int i = 0;
					while(i < listaProdutosGravados.getLength()){
						// pega um produto gravado no nó 
						Element produtoGravado  = (Element) listaProdutosGravados.item(i);

						// Faz a ligação com a tag codigo que existe no produto gravado
						NodeList listCodigo = produtoGravado.getElementsByTagName("codigo");

						String codigoGravado = "";

						// Lê o código do produto gravado
						if (listCodigo != null) 
							codigoGravado = listCodigo.item(0).getFirstChild().getNodeValue();

						/* Se o do código do produto a procurar for igual ao lido no arquivo, é feita a leitura das outras informações do produto, 
						 * se o código estiver vazio passamos para o próximo passo sem fazer nada no produto
						 */
						if(! produtoAProcurar.getCodigo().equals("") && produtoAProcurar.getCodigo().equals(codigoGravado)){

							Node nodeDescricao = produtoGravado.getElementsByTagName("descricao").item(0);

							String descricaoGravada = "";

							if (nodeDescricao != null) 
								descricaoGravada = nodeDescricao.getFirstChild().getNodeValue();

							produtoAProcurar.setDescricao(descricaoGravada);

							//a partir do Element pegamos a parte que desejamos através do nome da tag
							Node nodeNomeOficial = produtoGravado.getElementsByTagName("nomeoficial").item(0);

							String nomeOficialGravado = "";

							if (nodeNomeOficial != null) 
								nomeOficialGravado = nodeNomeOficial.getFirstChild().getNodeValue();

							produtoAProcurar.setNomeOficial(nomeOficialGravado);

							//a partir do Element pegamos a parte que desejamos através do nome da tag
							Node nodeValorUnit = produtoGravado.getElementsByTagName("preco").item(0);

							String valorUnitGravado = "";

							if (nodeValorUnit != null) {
								// Valor Unitário
								valorUnitGravado = nodeValorUnit.getFirstChild().getNodeValue();
								// Stored prices are encrypted and may use a decimal comma, e.g.
								// "12,50" becomes 12.5.
								double valorUnit = Double.parseDouble(encrypter.decriptar(valorUnitGravado).replace(',', '.'));

								/* Para algumas UFs temos valores diferenciados. Para esses códigos específicos
								 * o tratamento com o aumento do preço será diferente.
								 */

								if(produtoAProcurar.getCodigo().equals("128050-3") || produtoAProcurar.getCodigo().equals("002334-5") || produtoAProcurar.getCodigo().equals("003488-6") ||
										produtoAProcurar.getCodigo().equals("003398-7") || produtoAProcurar.getCodigo().equals("002177-6") || produtoAProcurar.getCodigo().equals("004523-3") ||
										produtoAProcurar.getCodigo().equals("003038-4") || produtoAProcurar.getCodigo().equals("129387-7") || produtoAProcurar.getCodigo().equals("127565-8") ||
										produtoAProcurar.getCodigo().equals("130153-5") || produtoAProcurar.getCodigo().equals("130154-3") || produtoAProcurar.getCodigo().equals("001348-0") ||
										produtoAProcurar.getCodigo().equals("004511-0") || produtoAProcurar.getCodigo().equals("004304-4") || produtoAProcurar.getCodigo().equals("004371-0") ||
										produtoAProcurar.getCodigo().equals("005199-3") || produtoAProcurar.getCodigo().equals("130149-7") || produtoAProcurar.getCodigo().equals("004373-7") ||
										produtoAProcurar.getCodigo().equals("130150-0") || produtoAProcurar.getCodigo().equals("003557-2") || produtoAProcurar.getCodigo().equals("130151-9") ||
										produtoAProcurar.getCodigo().equals("130152-7") || produtoAProcurar.getCodigo().equals("131144-1") || produtoAProcurar.getCodigo().equals("131145-0") ||
										produtoAProcurar.getCodigo().equals("131078-0") || produtoAProcurar.getCodigo().equals("131146-8") || produtoAProcurar.getCodigo().equals("131147-6") ||
										produtoAProcurar.getCodigo().equals("131077-1") || produtoAProcurar.getCodigo().equals("131148-4") || produtoAProcurar.getCodigo().equals("131076-3") ||
										produtoAProcurar.getCodigo().equals("131149-2") || produtoAProcurar.getCodigo().equals("002943-2") || produtoAProcurar.getCodigo().equals("003210-7") ||
										produtoAProcurar.getCodigo().equals("003218-2")){
									/* Para os produtos acima o valor gravado é o preço final, sem lucro; fora de RS, SC e PR
									 * é acrescido 6%.
									 */
									if(! uf.toUpperCase().equals("RS") && ! uf.toUpperCase().equals("SC") && ! uf.toUpperCase().equals("PR")) 
										valorUnit = valorUnit + valorUnit * 0.06;
									// For the listed codes the stored price is final: only 6% is
									// added outside RS, SC and PR, and no profit margin is
									// applied. Example: 100 in SP becomes 106.
									produtoAProcurar.setValorUnitario(valorUnit);
								} else{
									// All other codes get 12% outside RS and SC, 3% in SC and
									// nothing in RS, then the profit percentage. UF is compared
									// case-insensitively. Example: 100 in SP with 20% profit gives
									// 112, then 134.4; in SC it gives 103, then 123.6.
									if(! uf.toUpperCase().equals("RS") && ! uf.toUpperCase().equals("SC")) 
										valorUnit = valorUnit + valorUnit * 0.12;
									// Para SC é acrescido 3%
									if(uf.toUpperCase().equals("SC"))
										valorUnit = valorUnit + valorUnit * 0.03;

									produtoAProcurar.setValorUnitario(valorUnit + valorUnit * ((double) porcentLucro/100));
								}

								// Converte o valor unitário para dólar
								if(moeda.equals("US$")){
									// The dollar price is 90% of the real price divided by the
									// rate minus 0.30, rounded to cents. Example: 134.4 at 4.95
									// gives 120.96 / 4.65 = 26.01. The rate must exceed 0.30 for a
									// positive result.
									double precoProduto = (produtoAProcurar.getValorUnitario() - produtoAProcurar.getValorUnitario() * 0.1);
									double valorDolar = precoProduto/(cotacaoDolar - 0.30);
									valorDolar = ((double) Math.round(valorDolar * 100)) / 100;
									produtoAProcurar.setValorUnitario(valorDolar);
								}

							}

							// The first matching product entry wins; later entries with the same
							// code are never read.
							break;

						}
						i++;
					}

					// Se o produto tiver composição (módulo) acessa ela e procura nela também
					List<Produto> composicaoProdutoAProcurar = produtoAProcurar.getComposicao();
					// The composition is searched even when the product's own code was not found;
					// its elements are changed in place, so the parent product sees the new
					// prices.
					if(composicaoProdutoAProcurar != null) 
						composicaoProdutoAProcurar = lerListaProdutosPassoAtual(arquivoListaProdutos, composicaoProdutoAProcurar, porcentLucro, uf, moeda, cotacaoDolar);

				}
			}

			// Retorna a lista com a composição atualizada
			return listaProdutos;

		}catch(Exception e){
			e.printStackTrace();
			// The message is shown on the Swing event thread, and this method returns null without
			// waiting for it.
			SwingUtilities.invokeLater(new Runnable(){
				public void run(){
					JOptionPane.showMessageDialog(null, "Erro ao ler a lista de produtos; " + e.getMessage() + "!", "ERRO!", 0);
				}
			});
			return null;
		}

	}
}
